/*
 * Observes LiveData for the pre-rental fault-reason fragment, with the constructor mode deciding
 * how each value is handled. A selected fault type refreshes the reason list. Any other emission
 * finishes the survey: it posts a result, empties the survey directory and returns to the home
 * screen.
 */
package ui.surveys.prerental

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonFragment

import java.io.File

class TorbeNorObserver(
    val fragment: TorbeNorReasonFragment,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Mode 0 handles the selected fault type, any other mode the survey completion.
        when (mode) {
            0 -> {
                val type = t as FaultType
                // The type is set before notifyDataSetChanged so that the full rebind shows the
                // new selection.
                fragment.adapter.selectedType = type
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // The emitted value is ignored here, and the result is posted before the files are
                // cleared and the back stack pops.
                fragment.setFragmentResult(
                    "PRE_RENTAL_SURVEY_RESULT",
                    bundleOf(
                        "PRE_RENTAL_SURVEY_COMPLETED" to true,
                        "PRE_RENTAL_SURVEY_ANY_COMMENTS" to false
                    )
                )

                SurveyUtils.getSurveyDirectory(fragment.requireContext()).let(::File).let {

                    // listFiles gives null when the path is not a readable directory, and then
                    // nothing is deleted; only direct children are removed, and failed deletes are
                    // ignored.
                    it.listFiles()?.forEach { file ->
                        file.delete()
                    }

                }
                // Passing false pops down to homeFragment but keeps it on the stack.
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
    }
}
