/*
 * Builds and shows a finish dialog from a Message by inflating a data-bound layout, setting it on
 * the AlertDialog builder and creating the dialog. The image, content, title and both buttons are
 * each filled from the message, or hidden when it gives no value. When neither button has text,
 * the bottom padding grows. The button and close listeners all hold the created dialog, so it must
 * exist before they are attached, and the dialog is shown last, after every view is bound.
 */
package eu.cyrotix.base.ui.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.dialog.DialogDismissClickListener
import app.dialog.MessageButtonClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.databinding.DialogFinishCustomBinding
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R

/**
 * Binder showing a dialog with the finish dialog layout.
 *
 */
object FinishDialogBinder {

  /**
   * Shows the finish dialog described by [message].
   *
   * @param builder
   * @param message
   */
  fun showFinishDialog(builder: AlertDialog.Builder, message: Message) {
    val context = builder.context
    val layoutInflater = LayoutInflater.from(context)
    val binding = DataBindingUtil.inflate<DialogFinishCustomBinding>(
        layoutInflater, R.layout.dialog_finish_custom, null, false)
    val root = binding.root
    // The view and the cancelable flag must be set before create(), which builds the dialog from
    // the builder's state.
    builder.setView(root)
    builder.setCancelable(message.isCancelable)
    val dialog = builder.create()
    // images
    val loadImageRequest: ViewTarget<ImageView, Drawable>? = message.image?.let { image ->
      Glide.with(root).load(message.image).into(binding.dialogCustomImage)
    }
    // Glide only returns a target when message.image is non-null, so a null result means there is
    // no image and the view is hidden.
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
      // The let returns Unit after the assignment, so hide() runs only when blueBtnText is null.
      binding.dialogCustomBlueBtn.text = context.getString(it)
    }
        ?: binding.dialogCustomBlueBtn.hide()
    // white button
    message.whiteBtnText?.let {
      binding.dialogCustomWhiteBtn.text = context.getString(it)
    }
        ?: binding.dialogCustomWhiteBtn.hide()
    // if both buttons are hidden, add bottom padding to the root layout
    if (message.blueBtnText == null && message.whiteBtnText == null) {
      val resources = context.resources
      val spacing = resources.getDimension(R.dimen.triple_spacer).toInt()
      binding.dialogCustomRoot.setPadding(binding.dialogCustomRoot.paddingLeft,
          binding.dialogCustomRoot.paddingTop, binding.dialogCustomRoot.paddingRight, spacing)
    }
    // listeners
    binding.dialogCustomBlueBtn.setOnClickListener(
        MessageButtonClickListener(dialog, message, 0))
    binding.dialogCustomWhiteBtn.setOnClickListener(
        MessageButtonClickListener(dialog, message, 1))
    binding.dialogCustomCloseBtn.setOnClickListener(DialogDismissClickListener(dialog, 0))
    // show close button if set flag
    if (message.showCloseIcon) {
      binding.dialogCustomCloseBtn.show()
    } else {
      binding.dialogCustomCloseBtn.hide()
    }
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
  }
}
