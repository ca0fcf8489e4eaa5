/*
 * Adds read-only extension properties that expose each dialog binding's views under a second,
 * prefixed name. The same pattern covers four binding types. Each getter only returns the existing
 * field, so both names refer to the same view, with no lookup or copy. Of the four,
 * DialogFinishCustomBinding alone gets a root accessor, and DialogErrorBinding alone has
 * call-center, full-error and retry views.
 */
package eu.cyrotix.base.ui.core

import eu.cyrotix.base.ui.databinding.DialogCustomBinding
import eu.cyrotix.base.ui.databinding.DialogCustomInvertedButtonsBinding
import eu.cyrotix.base.ui.databinding.DialogErrorBinding
import eu.cyrotix.base.ui.databinding.DialogFinishCustomBinding

// The dialog binders read the bound views under their layout ids; the binding classes hold them
// under shorter names.
val DialogCustomBinding.dialogCustomImage get() = imageView
/**
 * The getter runs on every access, so it always reflects the binding's field; an extension
 * property cannot store state of its own.
 */
val DialogCustomBinding.dialogCustomTitle get() = titleText
val DialogCustomBinding.dialogCustomContent get() = contentText
val DialogCustomBinding.dialogCustomBlueBtn get() = blueButton
val DialogCustomBinding.dialogCustomWhiteBtn get() = whiteButton
val DialogCustomBinding.dialogCustomCloseBtn get() = closeButton

/**
 * Names repeat across receivers, and Kotlin picks the extension by the static type of the binding,
 * so each class resolves the same name separately.
 */
val DialogFinishCustomBinding.dialogCustomImage get() = imageView
val DialogFinishCustomBinding.dialogCustomTitle get() = titleText
val DialogFinishCustomBinding.dialogCustomContent get() = contentText
val DialogFinishCustomBinding.dialogCustomBlueBtn get() = blueButton
val DialogFinishCustomBinding.dialogCustomWhiteBtn get() = whiteButton
val DialogFinishCustomBinding.dialogCustomCloseBtn get() = closeButton
val DialogFinishCustomBinding.dialogCustomRoot get() = rootLayout

val DialogCustomInvertedButtonsBinding.dialogCustomImage get() = imageView
val DialogCustomInvertedButtonsBinding.dialogCustomTitle get() = titleText
val DialogCustomInvertedButtonsBinding.dialogCustomContent get() = contentText
val DialogCustomInvertedButtonsBinding.dialogCustomBlueBtn get() = blueButton
val DialogCustomInvertedButtonsBinding.dialogCustomWhiteBtn get() = whiteButton
val DialogCustomInvertedButtonsBinding.dialogCustomCloseBtn get() = closeButton

val DialogErrorBinding.dialogErrorCallCenter get() = callCenterButton
val DialogErrorBinding.dialogErrorCloseBtn get() = closeButton
val DialogErrorBinding.dialogErrorImage get() = imageView
val DialogErrorBinding.dialogErrorTitle get() = titleText
val DialogErrorBinding.dialogErrorContent get() = contentText
val DialogErrorBinding.dialogErrorFullError get() = fullErrorText
val DialogErrorBinding.dialogErrorRetryBtn get() = retryButton
