/*
 * Declares one contract for filling an error dialog binding from a throwable and an ApiError body,
 * with button callbacks and retry arguments.
 */
package eu.cyrotix.base.ui.core

import android.app.Dialog
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.ui.databinding.DialogErrorBinding

interface BaseErrorDialogUtils {
  fun showErrorDialog(
      error: Throwable,
      apiErrorBody: ApiError,
      builder: DialogErrorBinding,
      dialog: Dialog,
      btnAction: () -> Unit,
      btnMessageAction: (() -> Unit)?,
      vararg retryParams: Any?
  )
}
