package eu.cyrotix.base.ui.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import eu.cyrotix.base.ui.databinding.DialogInfoCustomBinding
import eu.cyrotix.ui.R
import task.CompletingTask

/**
 * Simple dialog with two texts which may be dismissed after some time
 *
 */
object InfoDialogBinder {

  /**
   * Shows the info dialog; when [dismissAfterTime] is set, a delayed task is posted with [onTimeDismissAction].
   *
   * @param builder
   * @param secondTextRes
   * @param firstTextRes
   * @param onTimeDismissAction
   * @param dismissAfterTime
   * @param isCancelable
   */
  fun showInfoDialog(builder: AlertDialog.Builder,
      @StringRes secondTextRes: Int,
      @StringRes firstTextRes: Int,
      onTimeDismissAction: (() -> Unit)? = null,
      dismissAfterTime: Long? = null,
      isCancelable: Boolean = false
  ) {
    val context = builder.context
    val layoutInflater = LayoutInflater.from(context)
    val binding = DataBindingUtil.inflate<DialogInfoCustomBinding>(
        layoutInflater, R.layout.dialog_info_custom, null, false)
    val root = binding.root
    builder.setView(root)
    builder.setCancelable(isCancelable)
    val dialog = builder.create()
    // Note the parameter order: secondTextRes comes before firstTextRes in the signature.
    binding.secondTextView.text = context.getString(secondTextRes)
    binding.firstTextView.text = context.getString(firstTextRes)
    // With no dismissAfterTime no task is posted; the delay is in milliseconds and runs on the
    // main thread whatever thread calls this.
    dismissAfterTime?.let {
      // run after timeout
      Handler(Looper.getMainLooper()).postDelayed(CompletingTask(onTimeDismissAction, dialog), it)
    }
    // A transparent window background leaves only the inflated layout's background visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
  }
}
