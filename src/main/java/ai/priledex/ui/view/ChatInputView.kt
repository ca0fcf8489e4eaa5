/*
 * Provides a chat message input bar: it inflates its layout, binds the required children, colors
 * them from the injected ColorsProvider and sets the hint from StringsProvider. Typing flows
 * through a TextWatcher that swaps the attachment button for the send button once the text is
 * non-blank, then forwards the text to the afterTextChanged callback. The send button and the
 * editor action both go through sendText, which hands non-blank text to onSendTextButtonClick and
 * clears the field, which in turn resets the buttons. Callers attach behaviour by assigning the
 * four function properties, each of which defaults to a no-op.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiEditText
import androidx.viewbinding.ViewBindings
import binding.ChatInputViewBinding
import eu.cyrotix.ui.R
import eu.cyrotix.base.ui.utils.setVisible
import app.chat.ui.Background
import app.ui.listeners.ImeDoneListener
import app.ui.listeners.TapInsideViewListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import providers.ColorsProvider
import providers.StringsProvider

class ChatInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0, 0), KoinComponent {

    private val colorsProvider: ColorsProvider by inject()
    private val stringsProvider: StringsProvider by inject()

    private lateinit var binding: ChatInputViewBinding

    /**
     * Each callback starts as a no-op, so events that arrive before a caller assigns one are
     * dropped; the lambdas wired in init read these fields at call time, so later assignments take
     * effect.
     */
    private var onSendTextButtonClickListener: ((String) -> Unit) = {}
    private var onPickAttachmentButtonClickListener: () -> Unit = {}
    private var afterTextChangedListener: (String) -> Unit = {}
    private var onTextInputTouchActionUpInsideListener: () -> Unit = {}

    init {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.priledex_view_chat_input, this)
        // Bind the inflated children, failing on the first required one that is missing
        var missingViewId: Int = R.id.buttonsBarrier
        var inflatedBinding: ChatInputViewBinding? = null
        // The Barrier and the Space are only checked for presence; they are not held in the
        // binding.
        if (ViewBindings.findChildViewById<Barrier>(this, R.id.buttonsBarrier) != null) {
            missingViewId = R.id.defaultHeightSpace
            if (ViewBindings.findChildViewById<Space>(this, R.id.defaultHeightSpace) != null) {
                missingViewId = R.id.pickAttachmentButton
                val pickAttachmentButton: PriledexVectorView? =
                    ViewBindings.findChildViewById(this, R.id.pickAttachmentButton)
                if (pickAttachmentButton != null) {
                    missingViewId = R.id.sendTextButton
                    val sendTextButton: PriledexVectorView? =
                        ViewBindings.findChildViewById(this, R.id.sendTextButton)
                    if (sendTextButton != null) {
                        missingViewId = R.id.textInputEditText
                        val textInputEditText: EmojiEditText? =
                            ViewBindings.findChildViewById(this, R.id.textInputEditText)
                        if (textInputEditText != null) {
                            missingViewId = R.id.topDivider
                            val topDivider: View? = ViewBindings.findChildViewById(this, R.id.topDivider)
                            if (topDivider != null) {
                                inflatedBinding = ChatInputViewBinding(
                                    this,
                                    pickAttachmentButton,
                                    sendTextButton,
                                    textInputEditText,
                                    topDivider
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingViewId names the lookup that failed first; for example, if sendTextButton is
        // absent the message reports that ID, and the views after it are not looked up.
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
        // A default LayoutTransition animates children appearing and disappearing, such as the
        // send and attachment buttons swapping.
        setLayoutTransition(LayoutTransition())
        val backgroundColor: Int = colorsProvider.colors().background
        binding.root.setBackgroundColor(backgroundColor)
        binding.sendTextButton.setFillColorType(colorsProvider.colors().sendButton)
        binding.pickAttachmentButton.setFillColorType(Background.Solid(colorsProvider.colors().attachmentButton))
        with(binding.textInputEditText) {
            hint = stringsProvider.strings().inputHint
            setHintTextColor(colorsProvider.colors().hint)
            setTextColor(colorsProvider.colors().text)
            setOnEditorActionListener(ImeDoneListener {
                sendText()
            })
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text: String = editable.toString()
                    // Visibility is updated before the external callback runs, so the callback
                    // sees buttons that already match the new text.
                    updateButtonVisibility(text)
                    afterTextChangedListener(text)
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            setOnTouchListener(TapInsideViewListener(this) {
                onTextInputTouchActionUpInsideListener()
            })
        }
        binding.topDivider.setBackgroundColor(colorsProvider.colors().divider)
        binding.sendTextButton.setOnClickListener { sendText() }
        binding.pickAttachmentButton.setOnClickListener { onPickAttachmentButtonClickListener() }
        binding.pickAttachmentButton.setFillColorType(Background.Solid(colorsProvider.colors().attachmentButton))
        // The watcher only fires on edits, so the initial state is set here: the attachment button
        // is shown and the send button is hidden.
        updateButtonVisibility("")
    }

    /**
     * inject() resolves the providers from the Priledex container rather than the global Koin
     * instance. They are first read during init, after inflation.
     */
    override fun getKoin(): Koin = Priledex.getKoin()

    /**
     * Blank input (empty or whitespace only) is ignored and left in the field. Other text is
     * passed untrimmed, so " hi " reaches the callback as " hi ", and then the field is cleared.
     * Clearing fires afterTextChanged with "", which hides the send button again and notifies the
     * afterTextChanged callback.
     */
    fun sendText() {
        val text: String = binding.textInputEditText.text.toString()
        if (text.isNotBlank()) {
            onSendTextButtonClickListener.invoke(text)
            binding.textInputEditText.setText("")
        }
    }

    /**
     * Exactly one of the two buttons is shown: blank text such as "" or "  " shows the attachment
     * button, and anything else shows the send button.
     */
    fun updateButtonVisibility(inputText: String) {
        val pickAttachmentButtonVisible: Boolean = inputText.isBlank()
        val sendButtonVisible: Boolean = !pickAttachmentButtonVisible
        binding.sendTextButton.setVisible(sendButtonVisible)
        binding.pickAttachmentButton.setVisible(pickAttachmentButtonVisible)
    }

    /**
     * Each property exposes a single listener slot; assigning a new listener replaces the previous
     * one rather than adding another.
     */
    var onSendTextButtonClick: (String) -> Unit
        get() = onSendTextButtonClickListener
        set(value) {
            onSendTextButtonClickListener = value
        }

    var onPickAttachmentButtonClick: () -> Unit
        get() = onPickAttachmentButtonClickListener
        set(value) {
            onPickAttachmentButtonClickListener = value
        }

    var afterTextChanged: (String) -> Unit
        get() = afterTextChangedListener
        set(value) {
            afterTextChangedListener = value
        }

    var onTextInputTouchActionUpInside: () -> Unit
        get() = onTextInputTouchActionUpInsideListener
        set(value) {
            onTextInputTouchActionUpInsideListener = value
        }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
