/*
 * Shows the pre-rental survey's fault photos as a list of file paths. onCreate loads the
 * navigation arguments into the view model, fetches a survey id when none is held, and scans the
 * survey directory for jpg files. The scan runs again whenever a photo-added fragment result
 * arrives. Deleting a photo removes both the file and its path, then re-emits the list.
 */
package eu.cyrotix.ui.surveys.prerental

import android.os.Bundle
import android.view.View
import app.survey.listeners.TorbeNorFragmentObserver
import androidx.fragment.app.setFragmentResultListener
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentTorbeNorBinding
import eu.cyrotix.ui.utils.BaseColor
import java.io.File

class TorbeNorFragment :
    BaseFragment<TorbeNorViewModel, FragmentTorbeNorBinding>(TorbeNorViewModel::class) {

    override val layoutId: Int = R.layout.fragment_pre_rental_survey
    override val themeColor: BaseColor = BaseColor.PRIMARY
    val hasToolbar: Boolean = false
    val isBackEnabled: Boolean = false
    override val closeIconRes: Int = R.drawable.ic_close_black
    val adapter = SurveyFaultAdapter(::onDelete)
    private val model: TorbeNorViewModel get() = viewModel

    override fun observeViewModel() {
        model.faultPhotoPathsLiveData.observe(this, TorbeNorFragmentObserver(this, 0))
        model.completeEventLiveData.observe(this, TorbeNorFragmentObserver(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.rentalStartMillis = TorbeNorFragmentArgs.fromBundle(requireArguments())
            .startedDate
        model.updateCountdown()
        val args = TorbeNorFragmentArgs.fromBundle(requireArguments())
        model.bookingId = args.rentalId
        model.carId = args.carId
        // bookingId and carId are set before initSurvey runs, only while no survey is held.
        if (model.surveyId.isEmpty()) {
            model.getSurveyId()
        }
        // The listener checks the request key, and the bundle flag stored under that same key must
        // be true before the directory is rescanned; a missing flag reads as false.
        setFragmentResultListener("PRE_RENTAL_PHOTO_ADDED") { requestKey, bundle ->
            if (requestKey == "PRE_RENTAL_PHOTO_ADDED" && bundle.getBoolean("PRE_RENTAL_PHOTO_ADDED", false)) {
                readExistingFiles()
            }
        }
        readExistingFiles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if faultPhotoPathsLiveData holds null. toList hands the adapter a separate
        // list rather than the live one.
        adapter.faultPaths = model.faultPhotoPathsLiveData.value!!.toList()
        binding.faultsList.adapter = adapter
    }

    override fun navigateHome() {
        // The negative button skips the survey, and the dialog can be dismissed by cancelling.
        model.showDialog(
            R.string.pre_rental_survey_empty_content,
            R.string.pre_rental_survey_empty_title,
            R.drawable.ic_birdman_hint_note,
            R.string.pre_rental_survey_empty_decline,
            R.string.pre_rental_survey_empty_accept,
            onNegativeButtonCallback = { model.skipSurvey() },
            cancelable = true,
        )
    }

    private fun readExistingFiles() {
        // listFiles returns null for a missing or unreadable directory, which gives an empty list.
        // Files are ordered oldest-modified first, so a photo saved at 10:00 comes before one
        // saved at 10:05.
        val list = File(SurveyUtils.getSurveyDirectory(requireContext()))
            .listFiles()
            ?.filter { it.extension == "jpg" }
            ?.sortedBy { it.lastModified() }
            ?.map { it.absolutePath }
            ?: emptyList()
        model.apply {
            // LiveData does not notice a list edited in place, so reemit is needed to notify
            // observers.
            faultPhotoPaths.value?.clear()
            faultPhotoPaths.value?.addAll(list)
            reemit(faultPhotoPaths)
        }
    }

    private fun onDelete(file: String) {
        // The path is removed whatever delete returns, then reemit reports the change.
        File(file).delete()
        model.faultPhotoPaths.value?.remove(file)
        model.reemit(model.faultPhotoPaths)
    }

    companion object {
        private const val defaultIndex = 0
    }
}
