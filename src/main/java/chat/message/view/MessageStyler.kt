/*
 * Applies shared layout and styling to chat message views. It places a view on the self or other
 * side, binds the date and delivery status, sets bubble corner radii and padding, and attaches a
 * view at full size. The spacing values are computed once through dp and serve as margins, corner
 * radii and padding. Colors are fetched from the injected ColorsProvider at each bind. The methods
 * do not depend on each other's call order; the caller supplies the views and per-item state.
 */
package chat.message.view

import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.RoundedFrameLayout
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.flow.formatDateTime
import app.gallery.MelveRio
import app.gallery.ItemPosition
import app.gallery.Message2
import app.gallery.MessageDeliveryStatus
import app.ui.colors.ColorsProvider
import app.ui.images.dp
import eu.cyrotix.base.ui.utils.setVisible
import java.time.ZonedDateTime

class MessageStyler(
    private val colorsProvider: ColorsProvider,
) {
    /**
     * largeSpacing is the margin from the parent edge in alignToAuthorSide; mediumSpacing and
     * smallSpacing are the large and small bubble corner radii.
     */
    val largeSpacing = dp(20)
    val mediumSpacing = dp(12)
    val smallSpacing = dp(4)
    /**
     * Top and bottom padding that applyVerticalPadding uses.
     */
    private val tinySpacing = dp(2)

    fun alignToAuthorSide(author: MelveRio, rootConstraintLayout: ConstraintLayout, rootConstraintLayoutChild: View) {
        val containerId = rootConstraintLayoutChild.id
        // Works on a copy of the layout's current constraints, so other children keep their
        // constraints when applyTo writes the set back.
        val constraintSet = ConstraintSet().apply { clone(rootConstraintLayout) }
        // Both horizontal sides are cleared first; otherwise a constraint left from an earlier
        // side would remain and the view could be tied to both edges.
        constraintSet.clear(containerId, ConstraintSet.START)
        constraintSet.clear(containerId, ConstraintSet.END)
        // This is an is check: any SelfAuthor instance goes to END, and every other author goes to
        // START.
        val side = if (author is MelveRio.SelfAuthor) ConstraintSet.END else ConstraintSet.START
        constraintSet.connect(containerId, side, ConstraintSet.PARENT_ID, side, largeSpacing)
        constraintSet.applyTo(rootConstraintLayout)
    }

    fun bindDateTime(author: MelveRio, dateTime: ZonedDateTime, rootConstraintLayout: ConstraintLayout, dateTimeView: TextView, isSelected: Boolean) {
        alignToAuthorSide(author, rootConstraintLayout, dateTimeView)
        dateTimeView.setTextColor(colorsProvider.getColors().dateTimeTextColor)
        dateTimeView.text = dateTime.formatDateTime()
        // GONE rather than INVISIBLE, so an unselected item reserves no space for the timestamp.
        dateTimeView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    /**
     * Returns a new spinner on each call; ColorStateList.valueOf gives it the same tint in every
     * state.
     */
    fun createProgressBar(context: Context, tintColor: Int) = ProgressBar(context).apply {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(tintColor)
    }

    fun bindDeliveryStatus(
        item: Message2.MessageBase,
        processingStatus: MessageDeliveryStatus?,
        messageDeliveryStatusView: MessageDeliveryStatusView,
        onRetryButtonClick: (Message2.MessageBase) -> Unit,
    ) {
        // A null status means nothing to show, so the status view is hidden.
        if (processingStatus != null) {
            messageDeliveryStatusView.setVisible(true)
            messageDeliveryStatusView.setProcessingStatus(processingStatus)
            // The listener captures this item, so a retry reports the message that was bound most
            // recently.
            messageDeliveryStatusView.onRetryClickListener = {
                onRetryButtonClick(item)
            }
        } else {
            messageDeliveryStatusView.setVisible(false)
            // The retry listener is swapped for a no-op, so a hidden view no longer calls back
            // with an earlier item.
            messageDeliveryStatusView.onRetryClickListener = { }
        }
    }

    // The corners facing the author's side get the small radius, depending on the position within the group.
    fun applyCornerRadii(roundedFrameLayout: RoundedFrameLayout, author: MelveRio, groupPosition: ItemPosition) {
        // Example: a self FIRST item has smallSpacing only at bottom-right and mediumSpacing on
        // the other three corners. ONLY_ONE always uses mediumSpacing on all four corners.
        val cornerRadii = if (author == MelveRio.SelfAuthor) {
            when (groupPosition) {
                ItemPosition.ONLY_ONE -> RoundedFrameLayout.CornerRadiiPx(mediumSpacing, mediumSpacing, mediumSpacing, mediumSpacing)
                ItemPosition.FIRST -> RoundedFrameLayout.CornerRadiiPx(mediumSpacing, mediumSpacing, smallSpacing, mediumSpacing)
                ItemPosition.MIDDLE -> RoundedFrameLayout.CornerRadiiPx(mediumSpacing, smallSpacing, smallSpacing, mediumSpacing)
                ItemPosition.LAST -> RoundedFrameLayout.CornerRadiiPx(mediumSpacing, smallSpacing, mediumSpacing, mediumSpacing)
            }
        } else {
            // The other author's corners mirror the self case: FIRST takes smallSpacing in the
            // fourth argument, MIDDLE in the first and fourth, and LAST in the first.
            when (groupPosition) {
                ItemPosition.ONLY_ONE -> RoundedFrameLayout.CornerRadiiPx(mediumSpacing, mediumSpacing, mediumSpacing, mediumSpacing)
                ItemPosition.FIRST -> RoundedFrameLayout.CornerRadiiPx(mediumSpacing, mediumSpacing, mediumSpacing, smallSpacing)
                ItemPosition.MIDDLE -> RoundedFrameLayout.CornerRadiiPx(smallSpacing, mediumSpacing, mediumSpacing, smallSpacing)
                ItemPosition.LAST -> RoundedFrameLayout.CornerRadiiPx(smallSpacing, mediumSpacing, mediumSpacing, mediumSpacing)
            }
        }
        roundedFrameLayout.setCornerRadiiPx(cornerRadii)
    }

    fun applyVerticalPadding(rootView: View) {
        // Left and right padding are set to zero, which overwrites any horizontal padding the view
        // had.
        rootView.setPadding(0, tinySpacing, 0, tinySpacing)
    }

    fun attachFullSize(view: View, container: ViewGroup) {
        // Removing the existing children first leaves this view as the container's only child.
        container.removeAllViews()
        container.addView(view)
        // The layout params are read after addView, which gives a view without params the
        // container's default ones, so the cast finds a non-null value.
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
