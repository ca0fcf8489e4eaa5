/*
 * Forwards a dialog's dismissal to the Message's optional onDismiss callback, does nothing when
 * none is set, and ignores the dialog argument.
 */
package app.dialog

import android.content.DialogInterface
import eu.cyrotix.base.ui.data.Message

class MessageDismissListener(private val message: Message)
    : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        message.onDismiss?.invoke()
    }
}
