/*
 * Shows a live camera preview for photographing a driving licence, a selfie with the licence, an
 * additional document or an international licence page, and passes each captured bitmap on for
 * upload. onCreate copies the navigation arguments into the view model: category, lens flag,
 * loading state, verification type and, for additional documents, the document type. onViewCreated
 * then reads that state to choose the lens, preview aspect ratio, texts and hints. The camera is
 * opened whenever permission is held, both at view creation and on each resume; it is closed in
 * onPause and destroyed in onDestroy. A taken picture is decoded and posted to bitmapLiveData, and
 * observeViewModel answers each posted value by calling doUpload.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDrivingLicencePhotoBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import io.reactivex.android.schedulers.AndroidSchedulers

class DrivingLicencePhotoFragment :
    BaseFragment<DrivingLicencePhotoViewModel, FragmentDrivingLicencePhotoBinding>(
        DrivingLicencePhotoViewModel::class
    ) {

    override val layoutId: Int = R.layout.fragment_driving_licence_photo
    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black

    /**
     * Computed on first read and then cached. It is true only when navigateSafely to the
     * document-type destination returns true and the category argument is ADDITIONAL_DOCUMENT.
     */
    override val isLeftIconVisible by lazy {
        if (findNavController().navigateSafely(R.id.drivingLicenceDocumentTypeFragment)) {
            DrivingLicencePhotoFragmentArgs.fromBundle(requireArguments()).photoCategory == PhotoCategory.ADDITIONAL_DOCUMENT
        } else {
            false
        }
    }

    companion object {
        /**
         * Shared by the permission request in onCreateView and by hasCameraPermission, so the
         * check and the request always cover the same set.
         */
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The category must be set first, because the flags below are derived from it.
        viewModel.photoCategory = DrivingLicencePhotoFragmentArgs.fromBundle(requireArguments()).photoCategory

        viewModel.hasAdditionalType =
            viewModel.photoCategory == PhotoCategory.ADDITIONAL_DOCUMENT

        // True only for the two selfie categories; onViewCreated uses it to pick the front lens.
        viewModel.isProcessing =
            viewModel.photoCategory in listOf(
                PhotoCategory.DRIVER_LICENSE_SELFIE, PhotoCategory.DRIVER_LICENSE_SELFIE_CONFIRMATION,
            )

        // True for the four licence and selfie categories, and false for ADDITIONAL_DOCUMENT and
        // both international categories.
        viewModel.photoLoadingState.value =
            DrivingLicencePhotoFragmentArgs.fromBundle(requireArguments()).photoCategory in listOf(
                PhotoCategory.DRIVER_LICENSE,
                PhotoCategory.DRIVER_LICENSE_CONFIRMATION,
                PhotoCategory.DRIVER_LICENSE_SELFIE,
                PhotoCategory.DRIVER_LICENSE_SELFIE_CONFIRMATION
            )

        viewModel.verificationType = DrivingLicencePhotoFragmentArgs.fromBundle(requireArguments()).verificationType

        // Other categories leave additionalTypeLiveData unchanged.
        if (viewModel.photoCategory == PhotoCategory.ADDITIONAL_DOCUMENT) {
            viewModel.additionalTypeLiveData.value =
                DrivingLicencePhotoFragmentArgs.fromBundle(requireArguments()).photoAdditionalType
        }
    }

    /**
     * Only an additional-document capture, with navigateSafely returning true, pops a single
     * entry. Otherwise a SIMPLIFIED verification finishes the host activity, and any other type
     * either returns to home or asks the dispatcher for the map. Every path returns false.
     */
    override fun onBackPressed(): Boolean {
        run {
            val navigator = findNavController()
            if (findNavController().navigateSafely(R.id.drivingLicenceDocumentTypeFragment) &&
                DrivingLicencePhotoFragmentArgs.fromBundle(requireArguments()).photoCategory == PhotoCategory.ADDITIONAL_DOCUMENT
            ) {
                navigator.popBackStack()
            } else {
                if (viewModel.verificationType == VerificationType.SIMPLIFIED) {
                    activity?.finish()
                } else {
                    if (navigator.navigateSafely(R.id.homeFragment)) {
                        navigator.popBackStack(R.id.homeFragment, false)
                    } else {
                        viewModel.dispatcher.goToMap()
                    }
                }
            }
        }
        return false
    }

    /**
     * The preview is opened here as soon as the view exists, provided permission is already held;
     * otherwise opening waits for the request result below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        if (hasCameraPermission()) {
            binding.cameraView.open()
        } else {
            // If any permission is refused, the flow goes back and the preview is
            // never opened. An empty result counts as a refusal.
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.isNotEmpty() && result.values.all { it }) {
                    binding.cameraView.open()
                } else {
                    viewModel.dispatcher.navigateBack()
                }
            }.launch(cameraPermissions)
        }

        // The capture button is only usable while the camera is open
        binding.cameraView.addCameraListener(
            object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                    binding.confirmButton.isEnabled = true
                }

                override fun onCameraClosed() {
                    binding.confirmButton.isEnabled = false
                }
            }
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, DRIVER_LICENSE_SELFIE makes isProcessing true and selects Facing.FRONT,
        // while DRIVER_LICENSE selects Facing.BACK.
        binding.cameraView.facing = if (viewModel.isProcessing) Facing.FRONT else Facing.BACK

        // The capture result arrives asynchronously in onPictureTaken below, not as a return
        // value.
        binding.confirmButton.setOnClickListener { binding.cameraView.takePicture() }

        binding.cameraView.addCameraListener(
            object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // If decodeBitmap yields null, nothing is posted and no upload starts.
                    // postValue rather than setValue lets this callback run off the main thread.
                    result.data.let(CameraUtils::decodeBitmap)?.let {
                        viewModel.bitmapLiveData.postValue(it)
                    }
                }

                override fun onCameraError(exception: CameraException) {
                    // The dialog is built on the main executor because the camera error callback
                    // is not assumed to arrive on the UI thread.
                    ContextCompat.getMainExecutor(requireContext()).execute {
                        AlertDialog.Builder(requireContext())
                            .setMessage(exception.message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            }
        )

        // Licence photos get a 3:2 frame and selfies a 7:6 frame. Additional and international
        // categories keep the ratio from the layout file.
        when (viewModel.photoCategory) {
            PhotoCategory.DRIVER_LICENSE, PhotoCategory.DRIVER_LICENSE_CONFIRMATION -> {
                (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "3:2"
                }
            }
            PhotoCategory.DRIVER_LICENSE_SELFIE, PhotoCategory.DRIVER_LICENSE_SELFIE_CONFIRMATION -> {
                (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "7:6"
                }
            }
            else -> {
            }
        }

        // This when has no else branch, so it must cover every PhotoCategory value. Adding a
        // category therefore needs a branch here and in the title below. Both international
        // categories share one description.
        binding.descriptionText.text =
            when (viewModel.photoCategory) {
                PhotoCategory.DRIVER_LICENSE,
                PhotoCategory.DRIVER_LICENSE_CONFIRMATION ->
                    getString(R.string.register_driving_licence)
                PhotoCategory.DRIVER_LICENSE_SELFIE,
                PhotoCategory.DRIVER_LICENSE_SELFIE_CONFIRMATION ->
                    getString(R.string.register_driving_licence_selfie)
                PhotoCategory.ADDITIONAL_DOCUMENT ->
                    getString(R.string.register_driving_licence_additional_document)
                PhotoCategory.INTL_DRIVER_LICENSE_FRONT ->
                    getString(R.string.register_driving_licence_intl)
                PhotoCategory.INTL_DRIVER_LICENSE_ID ->
                    getString(R.string.register_driving_licence_intl)
            }

        binding.titleText.text =
            when (viewModel.photoCategory) {
                PhotoCategory.DRIVER_LICENSE,
                PhotoCategory.DRIVER_LICENSE_CONFIRMATION ->
                    getString(R.string.driving_licence_front_page_title)
                PhotoCategory.DRIVER_LICENSE_SELFIE,
                PhotoCategory.DRIVER_LICENSE_SELFIE_CONFIRMATION ->
                    getString(R.string.driving_licence_selfie_title)
                PhotoCategory.ADDITIONAL_DOCUMENT ->
                    getString(R.string.driving_licence_additional_title)
                PhotoCategory.INTL_DRIVER_LICENSE_FRONT ->
                    getString(R.string.driving_licence_international_front_title)
                PhotoCategory.INTL_DRIVER_LICENSE_ID ->
                    getString(R.string.driving_licence_international_photo_title)
            }

        // An additional document shows hintText and hides hint2; every other category does the
        // opposite.
        if (viewModel.photoCategory == PhotoCategory.ADDITIONAL_DOCUMENT) {
            binding.hintText.show()
            binding.hint2.hide()
        } else {
            binding.hintText.hide()
            binding.hint2.show()
        }

        // Touches anywhere on the container are forwarded to the camera view, and its result tells
        // the framework whether the event was consumed.
        binding.cameraContainer.setOnTouchListener { _, event -> binding.cameraView.onTouchEvent(event) }
    }

    override fun observeViewModel() {
        // The emitted bitmap is not passed along; each emission, observed with the fragment's
        // lifecycle, simply triggers doUpload.
        viewModel.bitmapLiveData.observe(this) { bitmap ->
            viewModel.doUpload()
        }
    }

    override fun onDestroy() {
        // Guarded because the binding may never have been created if the view was not built.
        if (isBindingInitialized) {
            binding.cameraView.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Reopens the camera closed in onPause. Right after a permission grant, the request
        // callback may also have opened it.
        if (hasCameraPermission()) {
            binding.cameraView.open()
        }
        super.onResume()
    }

    override fun onPause() {
        binding.cameraView.close()
        super.onPause()
    }

    /**
     * For REGULAR verification, after endRegistrationProcess calls back, an info dialog is shown
     * whose action returns home or falls back to the map. Any other verification type logs out
     * instead.
     */
    override fun navigateHome() {
        if (viewModel.verificationType == VerificationType.REGULAR) {
            logScreenReferrer()
            viewModel.endRegistrationProcess {
                InfoDialogBinder.showInfoDialog(
                    AlertDialog.Builder(requireContext()),
                    R.string.register_end_info_title,
                    R.string.register_end_info_content,
                    {
                        val navigator = findNavController()
                        if (navigator.navigateSafely(R.id.homeFragment)) {
                            navigator.popBackStack(R.id.homeFragment, false)
                        } else {
                            viewModel.dispatcher.goToMap()
                        }
                    },
                    2000L
                )
            }
        } else {
            val model = viewModel
            // Refreshing is raised before the logout starts. handleLogout is called on both
            // success and error, so either outcome takes the same path, and the subscription is
            // kept in the view model's disposables.
            model.refreshing.value = true
            model.disposables.add(
                model.logoutUseCase.execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model::handleLogout) { model.handleLogout() }
            )
        }
    }

    /**
     * Returns true when no listed permission is denied. With the single CAMERA entry, that means
     * true exactly when CAMERA is granted.
     */
    fun hasCameraPermission(): Boolean =
        cameraPermissions.none {
            PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(
                /* context = */ requireContext(),
                /* permission = */ it
            )
        }
}
