/*
 * Lays out three fixed ActionButtonView slots in a vertical column and fills them from a list of
 * ChatItemButton. setActionButtons hides every slot and then shows up to the first three buttons,
 * setting each caption and a click listener. Clicks go to onActionButtonClick, which is read at
 * click time, so a callback assigned after setActionButtons still receives them. reset hides every
 * slot while keeping its space and replaces the callback with an empty one.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import databinding.ActionButtonsContainerBinding
import eu.cyrotix.ui.R
import app.ui.images.ViewVisibility
import app.gallery.ChatItemButton

internal class ActionButtonsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0, 0) {
    private lateinit var binding: ActionButtonsContainerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_action_buttons_container, this)
        // Each of the three slots is required; a missing id makes construction throw, naming the
        // resource.
        val actionButton1 = ViewBindings.findChildViewById<ActionButtonView>(this, R.id.actionButton1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.actionButton1)
            )
        val actionButton2 = ViewBindings.findChildViewById<ActionButtonView>(this, R.id.actionButton2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.actionButton2)
            )
        val actionButton3 = ViewBindings.findChildViewById<ActionButtonView>(this, R.id.actionButton3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.actionButton3)
            )
        binding = ActionButtonsContainerBinding(this, actionButton1, actionButton2, actionButton3)

        orientation = VERTICAL
        // Turning clipping off lets children such as the elevated cards draw outside their own
        // bounds.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    /**
     * The list order fixes the mapping: index 0 is actionButton1, 1 is actionButton2, 2 is
     * actionButton3.
     */
    private fun getActionButtonViews(): List<ActionButtonView> = listOf(
        binding.actionButton1,
        binding.actionButton2,
        binding.actionButton3
    )

    var onActionButtonClick: (ChatItemButton) -> Unit = { }

    fun reset() {
        getActionButtonViews().forEach { actionButtonView ->
            ViewVisibility.setVisibleOrInvisible(actionButtonView, false)
        }
        // Listeners already set remain, but they now call this empty lambda.
        onActionButtonClick = { }
    }

    /**
     * removeHiddenViews chooses between GONE and INVISIBLE for unused slots. For example, with two
     * buttons and true, the third slot is gone and the column shrinks. With false, it stays
     * invisible and keeps its height.
     */
    fun setActionButtons(actionButtons: List<ChatItemButton>, removeHiddenViews: Boolean) {
        getActionButtonViews().forEach { actionButtonView ->
            if (removeHiddenViews) {
                ViewVisibility.setVisibleOrGone(actionButtonView, false)
            } else {
                ViewVisibility.setVisibleOrInvisible(actionButtonView, false)
            }
        }
        // Buttons beyond the third are ignored, and an empty list leaves all slots hidden.
        for ((index, button) in actionButtons.take(3).withIndex()) {
            val buttonView = getActionButtonViews()[index]
            buttonView.buttonText = button.caption
            buttonView.setOnClickListener { onActionButtonClick(button) }
            ViewVisibility.setVisibleOrInvisible(buttonView, true)
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
