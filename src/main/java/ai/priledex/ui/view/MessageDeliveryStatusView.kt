/*
 * A FrameLayout that shows a message's delivery state as one of three containers: read, delivered
 * or error. Colors and texts come from providers resolved through Koin and are applied once,
 * during construction. After that, setProcessingStatus hides every container, shows the one
 * matching the given status and attaches the retry tap only for errors.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import databinding.MessageDeliveryStatusBinding
import eu.cyrotix.ui.R
import eu.cyrotix.base.ui.utils.setVisible
import app.gallery.MessageDeliveryStatus
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import providers.ColorsProvider
import providers.StringsProvider
import app.chat.ui.Background

class MessageDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, DEFAULT_STYLE_ATTR, 0), KoinComponent {

    /**
     * Called by the try-again text only while ERROR is shown. The property is read at tap time, so
     * assigning it after setProcessingStatus still takes effect.
     */
    var onRetryClickListener: () -> Unit = {}

    private val colorsProviderLazy: Lazy<ColorsProvider> = inject()

    /**
     * Makes inject() resolve from the Priledex instance's Koin rather than the global one. The lookup
     * is lazy and first happens inside init.
     */
    override fun getKoin(): Koin = Priledex.instance.koin

    private val colorsProvider by colorsProviderLazy

    private val stringsProviderLazy: Lazy<StringsProvider> = inject()

    private val stringsProvider by stringsProviderLazy

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * the provider delegates it reads. If it moved above them, the delegates would still be unset
     * when inflateBinding reads them.
     */
    init {
        inflateBinding()
    }

    /**
     * Declared lateinit because it is assigned inside inflateBinding during construction, before
     * any public method can use it.
     */
    private lateinit var binding: MessageDeliveryStatusBinding

    private fun inflateBinding() {
        // Inflating with this view as the attached root puts the layout's views inside it, where
        // requireChildView searches by ID.
        LayoutInflater.from(context).inflate(R.layout.priledex_view_message_delivery_status, this)
        // Arguments are positional and must follow the binding constructor's parameter order.
        binding = MessageDeliveryStatusBinding(
            this,
            requireChildView(R.id.deliveredContainer),
            requireChildView(R.id.deliveredIconVectorView),
            requireChildView(R.id.deliveredTextView),
            requireChildView(R.id.errorContainer),
            requireChildView(R.id.errorIconVectorView),
            requireChildView(R.id.errorMessageTextView),
            requireChildView(R.id.errorUnderline),
            requireChildView(R.id.readContainer),
            requireChildView(R.id.readIconVectorView),
            requireChildView(R.id.readTextView),
            requireChildView(R.id.tryAgainTextView),
        )

        // Applies the same error color as the block below, here as a solid fill for the error
        // icon.
        binding.errorIconVectorView.fillColorType = Background.Solid(colorsProvider.messageStatusColors.error)

        with(binding) {
            with(colorsProvider.messageStatusColors.error) {
                errorMessageTextView.setTextColor(this)
                tryAgainTextView.setTextColor(this)
                errorUnderline.setBackgroundColor(this)
            }
            with(colorsProvider.messageStatusColors.delivered) {
                deliveredIconVectorView.fillColorType = Background.Solid(this)
                deliveredTextView.setTextColor(this)
            }
            with(colorsProvider.messageStatusColors.read) {
                readIconVectorView.fillColorType = Background.Solid(this)
                readTextView.setTextColor(this)
            }
            with(stringsProvider.messageStatusStrings) {
                deliveredTextView.text = this.delivered
                readTextView.text = this.read
                errorMessageTextView.text = this.errorMessage
                tryAgainTextView.text = this.tryAgain
            }
        }
    }

    // Fails on the first view of the inflated layout that cannot be found
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Each call first hides all containers and clears the retry listener, so nothing from the
     * previous status remains. For example, ERROR followed by READ leaves only the read container
     * visible and makes the try-again text inert. Any status other than the three handled leaves
     * everything hidden.
     */
    fun setProcessingStatus(messageStatusViewType: MessageDeliveryStatus) {
        with(binding) {
            listOf(deliveredContainer, readContainer, errorContainer).forEach { viewToHide ->
                viewToHide.setVisible(false)
            }
            tryAgainTextView.setOnClickListener(null)
            when (messageStatusViewType) {
                MessageDeliveryStatus.READ -> {
                    readContainer.setVisible(true)
                }
                MessageDeliveryStatus.DELIVERED -> {
                    deliveredContainer.setVisible(true)
                }
                MessageDeliveryStatus.ERROR -> {
                    errorContainer.setVisible(true)
                    tryAgainTextView.setOnClickListener { onRetryClickListener() }
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Passing 0 as defStyleAttr means no theme attribute is consulted for default styling.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }
}
