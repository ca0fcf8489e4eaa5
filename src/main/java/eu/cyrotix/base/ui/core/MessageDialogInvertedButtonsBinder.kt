/*
 * Builds and shows a Message dialog on the inverted-buttons layout, following the same steps as
 * the other message binders. Content and title binding are split into two public helpers that take
 * the binding and a context. Each helper resolves a resource id first, then a plain string, and
 * hides its view when neither is usable. The show method inflates the layout and sets it and the
 * cancelable flag on the builder. It then creates the dialog, binds the image, texts and buttons,
 * and attaches listeners that hold the dialog. Finally it optionally posts a delayed dismiss and
 * shows the dialog last.
 */
package eu.cyrotix.base.ui.core

import android.content.Context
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
import eu.cyrotix.base.ui.databinding.DialogCustomInvertedButtonsBinding
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R

/**
 * Binder showing a dialog described by a [Message] with the inverted buttons layout.
 *
 */
object MessageDialogInvertedButtonsBinder {

  /**
   * Sets the content text from messageRes when its id is non-zero, else from message.message, else
   * hides the view and sets empty text; a non-null messageRes with id 0 and a null message ends up
   * hidden.
   */
  fun bindMessageContent(binding: DialogCustomInvertedButtonsBinding, message: Message,
      context: Context) {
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
  }

  /**
   * Resolves the title the same way from titleRes and title; for example, titleRes id 0 with title
   * "Error" shows "Error".
   */
  fun bindMessageTitle(binding: DialogCustomInvertedButtonsBinding, message: Message,
      context: Context) {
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
  }

  /**
   * Shows the dialog described by [message] with the inverted buttons layout.
   *
   * @param builder
   * @param message
   */
  fun showInvertedButtonsDialog(
      builder: AlertDialog.Builder,
      message: Message
  ) {
    val context = builder.context
    val layoutInflater = LayoutInflater.from(context)
    val binding = DataBindingUtil.inflate<DialogCustomInvertedButtonsBinding>(
        layoutInflater, R.layout.dialog_custom_inverted_buttons, null, false)

    val root = binding.root
    builder.setView(root)
    builder.setCancelable(message.isCancelable)

    // create() reads the view and the cancelable flag from the builder, so both are set first.
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))

    // images
    val loadImageRequest: ViewTarget<ImageView, Drawable>? = message.image?.let { image ->
      Glide.with(root).load(message.image).into(binding.dialogCustomImage)
    }
    // This is null only when message.image is null, since Glide's into() returns a target
    // otherwise.
    if (loadImageRequest == null) {
      binding.dialogCustomImage.hide()
    }

    bindMessageContent(binding, message, context)
    bindMessageTitle(binding, message, context)

    // blue button
    message.blueBtnText?.let {
      // The hide() fallback runs only when blueBtnText is null, because the let yields Unit after
      // assigning.
      binding.dialogCustomBlueBtn.text = context.getString(it)
    }
        ?: binding.dialogCustomBlueBtn.hide()

    // white button
    message.whiteBtnText?.let {
      binding.dialogCustomWhiteBtn.text = context.getString(it)
    }
        ?: binding.dialogCustomWhiteBtn.hide()

    val blueButtonClick = MessageButtonClickListener(dialog, message, 6)
    // listeners
    binding.dialogCustomBlueBtn.setOnClickListener(blueButtonClick)
    val whiteButtonClick = MessageButtonClickListener(dialog, message, 7)
    binding.dialogCustomWhiteBtn.setOnClickListener(whiteButtonClick)
    val closeButtonClick =
        DialogDismissClickListener(dialog, 3)
    binding.dialogCustomCloseBtn.setOnClickListener(closeButtonClick)

    // show close button if set flag
    if (message.showCloseIcon) {
      binding.dialogCustomCloseBtn.show()
    } else {
      binding.dialogCustomCloseBtn.hide()
    }

    // auto dismiss popup
    message.dismissAfterTime?.let { time ->
      Handler(Looper.getMainLooper())
          .postDelayed(
              DialogDismissRunnable(dialog, 2),
              time.toLong())
    }

    dialog.show()
  }
}
