/*
 * Forwards a click to a ChatInputView: mode 0 calls sendText, and any other mode calls
 * onPickAttachmentButtonClick.
 */
package app.ui.clicks

import ai.priledex.ui.view.ChatInputView
import android.view.View

class ChatInputClickListener(private val chatInput: ChatInputView, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> chatInput.sendText()
            else -> chatInput.onPickAttachmentButtonClick()
        }
    }
}
