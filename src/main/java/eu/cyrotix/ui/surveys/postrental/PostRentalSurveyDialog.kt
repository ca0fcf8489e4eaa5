/*
 * Bottom sheet where the user attaches photos of the parked car after a rental. onCreate binds the
 * view model to the rental named in the arguments and reloads that rental's jpg files from its
 * survey directory. onViewCreated then hands the photo list to a three-column grid. Adding a photo
 * and opening the explainer both navigate with the same rentalId and carImage arguments.
 * Cancelling reports the rental id as a fragment result and deletes every file in that rental's
 * survey directory.
 */
package eu.cyrotix.ui.surveys.postrental

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import eu.cyrotix.base.ui.utils.SafeOnClickListener
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogPostRentalSurveyBinding
import app.survey.rx.PostRentalSurveyObserver
import java.io.File

class PostRentalSurveyDialog :
    BaseBottomSheetDialog<PostRentalSurveyViewModel, DialogPostRentalSurveyBinding>(
        PostRentalSurveyViewModel::class
    ) {

    override val layoutId get() = R.layout.dialog_post_rental_survey
    lateinit var adapter: ParkedCarImageAdapter
    override fun observeViewModel() {
        // Each LiveData gets its own observer instance, told apart by the index passed after the
        // dialog.
        model.photos.observe(this, PostRentalSurveyObserver(this, 0))
        model.windWasherGone.observe(this, PostRentalSurveyObserver(this, 1))
        model.phoneHolderGone.observe(this, PostRentalSurveyObserver(this, 2))
        model.otherFaultText.observe(this, PostRentalSurveyObserver(this, 3))
        model.sendInProgress.observe(this, PostRentalSurveyObserver(this, 4))
    }

    override fun onCancel(dialog: DialogInterface) {
        // The result is set on every cancel, before any files are deleted, and carries the rental
        // id under RENTAL_ENDED_ID.
        setFragmentResult("POST_RENTAL_SURVEY_COMPLETED", bundleOf("RENTAL_ENDED_ID" to model.rentalId))
        val photoDir = File(SurveyUtils.getSurveyDirectory(requireContext(), model.rentalId))
        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // deleted.
        photoDir.listFiles()?.forEach {
            it.delete()
        }
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(model) {
            val rid = PostRentalSurveyDialogArgs.fromBundle(requireArguments()).rentalId
            // A view model kept from a different rental still holds that rental's photo files.
            // They are deleted from disk and dropped before the id is switched.
            if (rentalId != rid) {
                photosState.value?.forEach {
                    it.delete()
                }
                photosState.value?.clear()
            }
            rentalId = rid

            val photoDir = File(SurveyUtils.getSurveyDirectory(requireContext(), rentalId))
            // Only jpg files are taken, newest first by modification time, and a missing directory
            // yields an empty list.
            val newList = photoDir.listFiles()?.filter { it.extension == "jpg" }
                ?.sortedByDescending { it.lastModified() } ?: listOf()
            // The contents are replaced inside the existing list instead of assigning a new one,
            // and reemit then pushes that same list to observers again.
            photosState.value?.clear()
            photosState.value?.addAll(newList)
            reemit(photosState)
            windWasherGoneText =
                getString(R.string.survey_post_rental_windshield_washer_gone)
            phoneHolderGoneText =
                getString(R.string.survey_post_rental_phone_holder_gone)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ParkedCarImageAdapter(model::deleteImage) { addNewPhoto() }
        // model.photos must already hold a value here, or the !! throws. The adapter then reads
        // that list directly.
        adapter.images = model.photos.value!!
        binding.optionsList.adapter = adapter
        binding.optionsList.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter.notifyDataSetChanged()
        // The skip button runs the same photo navigation as the grid's add cell.
        binding.skipButton.setOnClickListener(SafeOnClickListener {
            addNewPhoto()
        })
        binding.surveyPostRentalPhotoInfo.setOnSafeClickListener {
            model.dispatcher.toPostRentalSurveyExplainer(
                PostRentalSurveyDialogArgs.fromBundle(requireArguments()).rentalId,
                PostRentalSurveyDialogArgs.fromBundle(requireArguments()).carImage
            )
        }
        binding.closeImage.setOnClickListener {
            // Going through cancel makes onCancel run, so the fragment result is sent and the
            // photo files are cleaned up.
            dialog?.cancel()
        }
        setupBottomSheet()
    }

    private fun addNewPhoto() {
        model.dispatcher.postRentalSurveyToPhoto(
            PostRentalSurveyDialogArgs.fromBundle(requireArguments()).rentalId,
            PostRentalSurveyDialogArgs.fromBundle(requireArguments()).carImage
        )
    }
}
