/*
 * Observes Unit events for the survey fragment: each kind publishes a result under
 * "PRE_RENTAL_SURVEY_RESULT" and then pops back to homeFragment. Kind 0 reports the survey as not
 * completed. Any other kind reports it as completed with no comments, and clears the survey
 * directory first.
 */
package surveys

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.surveys.resign.SurveyResignFragment
import java.io.File

// kind selects which of the fragment's callbacks this instance runs
class SurveyResultObserver(private val fragment: SurveyResignFragment, private val kind: Int) : Observer<Any> {

  override fun onChanged(value: Any) {
    when (kind) {
      0 -> {
        val unit = value as Unit
        fragment.setFragmentResult("PRE_RENTAL_SURVEY_RESULT", bundleOf("PRE_RENTAL_SURVEY_COMPLETED" to false))
        // Passing false keeps homeFragment on the stack and removes only the destinations above
        // it.
        fragment.findNavController().popBackStack(R.id.homeFragment, false)
      }
      else -> {
        val unit = value as Unit
        fragment.setFragmentResult(
          "PRE_RENTAL_SURVEY_RESULT",
          bundleOf(
            "PRE_RENTAL_SURVEY_COMPLETED" to true, "PRE_RENTAL_SURVEY_ANY_COMMENTS" to false,
          )
        )
        // remove the files left in the survey directory
        File(SurveyUtils.getSurveyDirectory(fragment.requireContext())).listFiles()?.forEach { it.delete() }
        // listFiles returns null when the directory is missing or unreadable, so nothing is
        // deleted, and a failed delete is ignored; navigation happens either way.
        fragment.findNavController().popBackStack(R.id.homeFragment, false)
      }
    }
  }
}
