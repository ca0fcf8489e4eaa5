/*
 * Builds and shows a dialog described by a Message on a data-bound custom layout, with bg_dialog
 * as the window background. The image, content, title and the blue and white buttons are each
 * filled from the message, or hidden when it gives no value. Content and title first try a
 * resource id, then a plain string. The buttons and close icon get listeners holding the created
 * dialog. When dismissAfterTime is set, a dismiss runnable is posted to the main thread before the
 * dialog is shown.
 */
package eu.cyrotix.base.ui.core

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.dialog.DialogDismissClickListener
import app.dialog.DialogDismissRunnable
import app.dialog.MessageButtonClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.databinding.DialogCustomBinding
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R

/**
 * Binder showing a dialog described by a [Message].
 *
 */
object MessageDialogBinder {

  /**
   * Shows the dialog described by [message].
   *
   * @param builder
   * @param message
   */
  fun showMessageDialog(
      builder: AlertDialog.Builder,
      message: Message
  ) {
    val context = builder.context
    val layoutInflater = LayoutInflater.from(context)
    val binding = DataBindingUtil.inflate<DialogCustomBinding>(
        layoutInflater, R.layout.dialog_custom, null, false)

    val root = binding.root
    builder.setView(root)
    builder.setCancelable(message.isCancelable)

    val dialog = builder.create()
    // The safe call leaves the default background in place when the dialog has no window.
    dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))

    // images
    val loadImageRequest: ViewTarget<ImageView, Drawable>? = message.image?.let { image ->
      Glide.with(root).load(message.image).into(binding.dialogCustomImage)
    }
    if (loadImageRequest == null) {
      binding.dialogCustomImage.hide()
    }

    // content
    binding.dialogCustomContent.text = message.messageRes?.let { contentMessage ->
      if (contentMessage.id != 0) {
        context.getString(contentMessage.id, *contentMessage.params.toTypedArray())
      } else {
        null
      }
    } ?: message.message
    ?: {
      // hide content text if no param at all is defined
      binding.dialogCustomContent.hide()
      ""
    }()

    // title
    binding.dialogCustomTitle.text = message.titleRes?.let { titleMessage ->
      if (titleMessage.id != 0) {
        context.getString(titleMessage.id, *titleMessage.params.toTypedArray())
      } else {
        null
      }
    } ?: message.title
    ?: {
      // hide title text if no param at all is defined
      binding.dialogCustomTitle.hide()
      ""
    }()

    // blue button
    message.blueBtnText?.let {
      // hide() runs only when blueBtnText is null, since the let returns Unit otherwise.
      binding.dialogCustomBlueBtn.text = context.getString(it)
    }
        ?: binding.dialogCustomBlueBtn.hide()


    // white button
    message.whiteBtnText?.let {
      binding.dialogCustomWhiteBtn.text = context.getString(it)
    }
        ?: binding.dialogCustomWhiteBtn.hide()

    // listeners
    binding.dialogCustomBlueBtn.setOnClickListener(
        MessageButtonClickListener(dialog, message, 2))
    binding.dialogCustomWhiteBtn.setOnClickListener(
        MessageButtonClickListener(dialog, message, 3))
    binding.dialogCustomCloseBtn.setOnClickListener(
        DialogDismissClickListener(dialog, 1))

    // show close button if set flag
    if (message.showCloseIcon) {
      binding.dialogCustomCloseBtn.show()
    } else {
      binding.dialogCustomCloseBtn.hide()
    }

    // auto dismiss popup
    message.dismissAfterTime?.let { time ->
      Handler(Looper.getMainLooper()).postDelayed(DialogDismissRunnable(dialog, 0), time.toLong())
    }

    // This runs after the delayed runnable is posted, so the dismissAfterTime delay, converted to
    // Long milliseconds, starts just before the dialog appears.
    dialog.show()
  }
}
