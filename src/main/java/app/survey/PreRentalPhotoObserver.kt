/*
 * Observer for TorbeNorPhotoFragment whose kind chooses the branch. Kind 0 receives a nullable
 * Bitmap: a non-null one is shown in photoImageView, while null calls onPhotoMissing and opens the
 * drawer only if shouldOpenDrawer returns true. Any other kind ignores the data and finishes the
 * survey: it posts a completed result with no comments, deletes the stored photos and navigates
 * back to homeFragment.
 */
package app.survey

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.FragmentTorbeNorPhotoBinding
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoFragment
import java.io.File

class PreRentalPhotoObserver(private val fragment: TorbeNorPhotoFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val bitmap = data as Bitmap?
                if (bitmap != null) {
                    (fragment.binding as FragmentTorbeNorPhotoBinding).photoImageView.setImageBitmap(bitmap)
                } else {
                    fragment.onPhotoMissing()
                    if (fragment.shouldOpenDrawer()) {
                        (fragment.binding as FragmentTorbeNorPhotoBinding).drawer.open()
                    }
                }
            }
            else -> {
                fragment.setFragmentResult(
                    "PRE_RENTAL_SURVEY_RESULT",
                    bundleOf(
                        "PRE_RENTAL_SURVEY_COMPLETED" to true,
                        "PRE_RENTAL_SURVEY_ANY_COMMENTS" to false,
                    ),
                )
                // Remove the photos stored for the finished survey.
                val directory = SurveyUtils.getSurveyDirectory(fragment.requireContext())
                // listFiles returns null when the path is missing or is not a directory, in which
                // case nothing is deleted. Only direct children are removed, and File.delete fails
                // on a non-empty subdirectory.
                File(directory).listFiles()?.forEach { file ->
                    file.delete()
                }
                // With inclusive set to false, homeFragment stays on the back stack and every
                // destination above it is popped.
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
    }
}
