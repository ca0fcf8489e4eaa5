package app.dialog2

import android.content.DialogInterface
import com.journeyapps.barcodescanner.CaptureManager

/**
 * kind 0 or 1 expects a no-argument lambda as payload, and every other kind expects a
 * CaptureManager.
 */
class DialogClickListener : DialogInterface.OnClickListener {
    val kind: Int
    val payload: Any
    constructor(c:CaptureManager){
        this.kind = 2
        this.payload = c
    }
    constructor(onClick: () -> Unit, kind: Int) {
        this.kind = kind
        this.payload = onClick
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only kinds 0 and 1 run the lambda; the CaptureManager kind finishes the scanner activity
        // that owns the dialog.
        when(kind){
            // positive button
            0 -> { (payload as () -> Unit).invoke() }
            // negative button
            1 -> { (payload as () -> Unit).invoke() }
            else -> (dialog as android.app.Dialog).ownerActivity?.finish()
        }
    }
}
