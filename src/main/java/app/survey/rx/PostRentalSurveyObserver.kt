/*
 * Reacts to changes in the post-rental survey dialog. Branch 0 gets the picked image files,
 * branches 1 to 3 get two Booleans and a String, and any other branch gets the send result. Each
 * input change recomputes whether sending is enabled. A successful send closes the dialog, reports
 * completion with the rental id and deletes the rental's survey files.
 */
package app.survey.rx

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyDialog
import java.io.File

public class PostRentalSurveyObserver(
    private val dialog: PostRentalSurveyDialog,
    private val branch: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (branch) {
            0 -> {
                val newImages = value as MutableList<File>

                with(dialog) {
                    viewModel.updateSendEnabled()
                    // notifyDataSetChanged redraws every item, since no finer change is reported.
                    adapter.images = newImages
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
            val isChecked = value as Boolean
            dialog.viewModel.updateSendEnabled()
        }
            2 -> {
            val isChecked = value as Boolean
            dialog.viewModel.updateSendEnabled()
        }
            3 -> {
            val comment = value as String
            dialog.viewModel.updateSendEnabled()
        }
            else -> {
            val success = value as Boolean
            // A false result changes nothing here.
            if (success) {
                // Closed first: the result opens the rating and the summary, which a later back would close.
                dialog.viewModel.dispatcher.navigateBack()
            dialog.setFragmentResult(
                    "POST_RENTAL_SURVEY_COMPLETED",
                    bundleOf(
                        "RENTAL_ENDED_ID" to dialog.viewModel.rentalId
                    )
                )
            // listFiles gives null when the directory is missing or unreadable, so deletion is
            // skipped; each delete result is ignored.
            File(
                    SurveyUtils.getSurveyDirectory(
                        dialog.requireContext(),
                        dialog.viewModel.rentalId
                    )
                )
                .listFiles()
                ?.forEach { it.delete() }
            dialog.viewModel.sendInProgressState.value = false
            }
        }
        }
    }
}
