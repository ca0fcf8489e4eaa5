/*
 * Feeds view-model values into the pre-rental survey fragment. Type 0 copies a list of fault photo
 * paths into the adapter. Any other type is treated as completion: it posts a fragment result,
 * deletes the files in the survey directory, then pops back to the home screen.
 */
package app.survey.listeners

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.surveys.prerental.TorbeNorFragment
import eu.cyrotix.ui.surveys.prerental.TorbeNorViewModel
import java.io.File

class TorbeNorFragmentObserver constructor(
    val fragment: TorbeNorFragment,
    val type:     Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(type){
            0 -> {
                // toList copies the list, so later changes to the source do not alter what the
                // adapter holds.
                fragment.adapter.faultPaths = (o as List<String>).toList()
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // ANY_COMMENTS is true only when at least one fault photo path exists. A null
                // value counts as none.
                fragment.setFragmentResult(
                    "PRE_RENTAL_SURVEY_RESULT",
                    bundleOf(
                        "PRE_RENTAL_SURVEY_COMPLETED" to true,
                        "PRE_RENTAL_SURVEY_ANY_COMMENTS" to (fragment.viewModel as TorbeNorViewModel)
                            .faultPhotoPathsLiveData.value.orEmpty().isNotEmpty()
                    )
                )
                // listFiles returns null for a missing or unreadable directory, which skips the
                // loop. Only direct children are deleted, and delete results are ignored.
                File(SurveyUtils.getSurveyDirectory(fragment.requireContext()))
                    .listFiles()?.also { files ->
                    for (file in files) {
                        file.delete()
                    }
                }
                // false keeps homeFragment on the stack and removes only the screens above it.
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
    }
}
