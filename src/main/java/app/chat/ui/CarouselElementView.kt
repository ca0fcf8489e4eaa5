/*
 * Renders one carousel card: corner radii picked from the element's position in its group, an
 * author-styled background, an optional image, a title, an optional subtitle and optional action
 * buttons. The constructor inflates the layout and gathers the required child views into a
 * binding. bindElement must then be called with the author and element, and it can be called again
 * to rebind the same view. Colors come from a ColorsProvider and spacings from a MessageStyler,
 * both injected lazily. Button clicks reach the owner through onActionButtonClick.
 */
package app.chat.ui

import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.RoundedFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiTextView
import androidx.viewbinding.ViewBindings
import app.chat.applyMediaRatio
import binding.ImageWithLoadingBinding
import app.gallery.CellPosition
import app.gallery.CarouselTemplateElement
import app.gallery.MelveRio
import app.gallery.ChatItemButton
import app.ui.colors.ColorsProvider
import eu.cyrotix.base.ui.utils.setVisible
import chat.message.view.MessageStyler
import eu.cyrotix.ui.R
import org.koin.core.component.inject

class CarouselElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first access through Koin, so the first bind triggers the lookup.
     */
    private val chatItemViewUtils: MessageStyler by inject()

    private val colorsProvider: ColorsProvider by inject()

    private lateinit var binding: ImageWithLoadingBinding

    /**
     * Defaults to a no-op. It can be reassigned at any time, because the handler installed on the
     * buttons reads this property at click time rather than capturing its value.
     */
    var onActionButtonClick: (ChatItemButton) -> Unit = {}

    init {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below search its own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.priledex_chat_item_carousel_template_element, this)

        // Each required child is looked up by ID. A missing one throws a NullPointerException that
        // names the resource, so the layout must contain all five IDs.
        val actionButtonsContainerView =
            ViewBindings.findChildViewById<ActionButtonsContainerView>(this, R.id.actionButtonsContainerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.actionButtonsContainerView)
                )
        val bubbleContentConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.bubbleContentConstraintLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.bubbleContentConstraintLayout)
                )
        val imageViewWithLoadingView =
            ViewBindings.findChildViewById<ImageWithLoadingView>(this, R.id.imageViewWithLoadingView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.imageViewWithLoadingView)
                )
        val subtitleTextView =
            ViewBindings.findChildViewById<EmojiTextView>(this, R.id.subtitleTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.subtitleTextView)
                )
        val titleTextView =
            ViewBindings.findChildViewById<EmojiTextView>(this, R.id.titleTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.titleTextView)
                )

        // Built once here, before any bind method can read the lateinit field.
        binding = ImageWithLoadingBinding(
            this,
            actionButtonsContainerView,
            bubbleContentConstraintLayout,
            imageViewWithLoadingView,
            subtitleTextView,
            titleTextView
        )
    }

    /**
     * With no buttons, the container is hidden and reset is called on it. No empty list is passed
     * in that case.
     */
    private fun setupActionButtons(element: CarouselTemplateElement) {
        val hasButtons = element.buttons.isNotEmpty()
        binding.actions.setVisible(hasButtons)
        if (hasButtons) {
            binding.actions.setActionButtons(element.buttons, true)
            // Wraps the outer callback instead of assigning it directly, so a later change to
            // onActionButtonClick still takes effect.
            binding.actions.onActionButtonClick = { button ->
                onActionButtonClick.invoke(button)
            }
        } else {
            binding.actions.reset()
        }
    }

    /**
     * Both spacings are read from the styler on every bind and converted to Float without any
     * further scaling. Each branch builds its four radii from only these two values.
     */
    private fun setupRadii(element: CarouselTemplateElement) {
        val mediumSpacing = chatItemViewUtils.mediumSpacing
        val smallSpacing = chatItemViewUtils.smallSpacing

        // This when has no else branch, so a new CellPosition value needs its own
        // branch here before it compiles. With medium 16 and small 4, HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE gives 16,16,16,16,
        // HORIZONTAL_FIRST_VERTICAL_FIRST gives 16,4,4,4 and HORIZONTAL_MIDDLE_VERTICAL_FIRST gives 4,4,4,4.
        this.setCornerRadiiPx(
            when (element.carouselElementGroupPosition) {
                // With medium 16 and small 4 this gives 16,4,4,16.
                CellPosition.HORIZONTAL_ONLY_ONE_VERTICAL_FIRST -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        mediumSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                    )
                }
                CellPosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                    )
                }
                CellPosition.HORIZONTAL_FIRST_VERTICAL_FIRST -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        mediumSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                    )
                }
                // Gives 16,16,16,4 with medium 16 and small 4.
                CellPosition.HORIZONTAL_FIRST_VERTICAL_ONLY_ONE -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        smallSpacing.toFloat(),
                    )
                }
                CellPosition.HORIZONTAL_MIDDLE_VERTICAL_FIRST -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                    )
                }
                // Gives 4,16,16,4 with medium 16 and small 4, the same as LAST.
                CellPosition.HORIZONTAL_MIDDLE_VERTICAL_ONLY_ONE -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        smallSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        smallSpacing.toFloat(),
                    )
                }
                // Gives 4,4,4,16 with medium 16 and small 4.
                CellPosition.HORIZONTAL_LAST_VERTICAL_FIRST -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                    )
                }
                // Gives 4,16,16,16 with medium 16 and small 4.
                CellPosition.HORIZONTAL_LAST_VERTICAL_ONLY_ONE -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        smallSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                    )
                }
                // Same four small radii as HORIZONTAL_MIDDLE_VERTICAL_FIRST.
                CellPosition.MIDDLE -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                        smallSpacing.toFloat(),
                    )
                }
                CellPosition.LAST -> {
                    RoundedFrameLayout.CornerRadiiPx(
                        smallSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        mediumSpacing.toFloat(),
                        smallSpacing.toFloat(),
                    )
                }
            }
        )
    }

    /**
     * A null subtitle only hides binding.emojiTitle and leaves its text and color as they were.
     * The color comes from the shared palette and does not depend on the author, unlike the
     * title's color.
     */
    private fun setupSubTitle(element: CarouselTemplateElement) {
        binding.emojiTitle.setVisible(element.subtitle != null)
        element.subtitle?.let {
            val subtitleTextColor = colorsProvider.colors().subtitleColor
            binding.emojiTitle.text = it
            binding.emojiTitle.setTextColor(subtitleTextColor)
        }
    }

    /**
     * The color is chosen from element.author, not from the author passed to bindElement. The
     * title text is written on every bind with no visibility change.
     */
    private fun setupTitle(element: CarouselTemplateElement) {
        val textColor = colorsProvider.titleColor(element.author)
        binding.emojiSubtitle.text = element.title
        binding.emojiSubtitle.setTextColor(textColor)
    }

    /**
     * Binds in a fixed order: radii, background, image, title, subtitle, buttons. The image's
     * scale type, tint, background color and media ratio are applied even when imageUrl is null. A
     * null URL only hides the image view and makes no load call.
     */
    fun bindElement(author: MelveRio, element: CarouselTemplateElement) {
        setupRadii(element)
        setupBackgroundType(author)
        binding.image.setVisible(element.imageUrl != null)
        binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP)
        binding.image.setLoadingViewColorTint(colorsProvider.loadingViewColorTint(author))
        binding.image.setBackgroundColor(colorsProvider.backgroundColor(author))
        // The ratio is applied with binding.layout passed in alongside the image view.
        binding.image.applyMediaRatio(element.mediaRatio, binding.layout)
        element.imageUrl?.let {
            binding.image.loadImageUrl(it)
        }
        setupTitle(element)
        setupSubTitle(element)
        setupActionButtons(element)
    }

    /**
     * Passes the author's background type from the ColorsProvider to the inherited
     * setBackgroundColorType.
     */
    private fun setupBackgroundType(author: MelveRio) {
        setBackgroundColorType(colorsProvider.backgroundType(author))
    }
}
