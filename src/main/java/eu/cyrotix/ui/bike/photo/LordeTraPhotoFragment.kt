/*
 * Shows a camera preview for a parking photo, then uploads the picture with the rental's data and
 * returns home. onCreate copies the navigation arguments into the view model and turns the name
 * arrays into enum lists. onCreateView asks for camera permission when needed and ties the
 * shutter's enabled state to the camera opening and closing. onViewCreated shows the bike icon
 * first, then replaces it with the decoded picture, compresses it to JPEG and submits it through
 * the view model's repository. A successful submit fires the view model's event, and its observer
 * pops back to homeFragment.
 */
package eu.cyrotix.ui.bike.photo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.ui.utils.BitmapUtils
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentLordeTraPhotoBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Camera screen for the parking photo. Taking a picture shows it, uploads it as a JPEG with the
 * rental's reasons, faults and description, and goes back to the map once the upload succeeds.
 */
class LordeTraPhotoFragment :
    BaseFragment<LordeTraPhotoViewModel, FragmentLordeTraPhotoBinding>(LordeTraPhotoViewModel::class) {

    @LayoutRes
    override val layoutId = R.layout.fragment_bike_parking_photo
    override val themeColor = BaseColor.WHITE
    @DrawableRes
    override val closeIconRes: Int =
        R.drawable.ic_close_black
    override val isLeftIconVisible: Boolean by lazy {
        findNavController().navigateSafely(R.id.bikeSurveyResignFragment)
                || findNavController().navigateSafely(R.id.bikeReportFaultFragment)
    }

    companion object {
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * The photo bitmap replaces whatever the image view shows, including the bike icon. The event
     * fires only after a successful upload. popBackStack with inclusive false removes everything
     * above homeFragment but keeps homeFragment itself.
     */
    override fun observeViewModel() {
        viewModel.photo.observe(this) { bitmap ->
            binding.lordeTraPhotoView.setImageBitmap(bitmap)
        }
        viewModel.event.observe(this) {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException if any argument is missing or null.
        val args = LordeTraPhotoFragmentArgs.fromBundle(
            requireArguments()
        )
        viewModel.rentalId = args.rentalId
        // Enum valueOf throws IllegalArgumentException for a name with no matching constant, so
        // each string must be an exact constant name. These fields must be set here, before the
        // picture callback reads them.
        viewModel.bikeFaults = args.bikeFaults.map { BikeFault.valueOf(it) }.toList()
        viewModel.reasons = args.reasons.map { RentalCancelFault.valueOf(it) }.toList()
        viewModel.description = args.description
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // If permission is already held, the preview opens at once. Otherwise it opens only after
        // every requested permission is granted. A refusal sends the user to going back
        // instead.
        if (hasCameraPermission()) {
            binding.cameraPreview.open()
        } else {
            // The launcher is registered during view creation, before the fragment is started, as
            // AndroidX requires. An empty result map counts as a refusal.
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                if (results.isNotEmpty() && results.values.all { it }) {
                    binding.cameraPreview.open()
                } else {
                    viewModel.dispatcher.navigateBack()
                }
            }.launch(cameraPermissions)
        }

        // Enables the shutter once the camera reports it is open and disables it again on close,
        // so a press cannot reach a closed camera.
        binding.cameraPreview.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                binding.takePictureButton.isEnabled = true
            }

            override fun onCameraClosed() {
                binding.takePictureButton.isEnabled = false
            }
        })

        return view
    }

    /**
     * The binding may never have been created if no view was built, so destroy is guarded.
     */
    override fun onDestroy() {
        if (isBindingInitialized) {
            binding.cameraPreview.destroy()
        }
        super.onDestroy()
    }

    /**
     * The camera is released while paused. onResume reopens it only if permission is still held,
     * since it may have been revoked in the meantime.
     */
    override fun onPause() {
        binding.cameraPreview.close()
        super.onPause()
    }

    override fun onResume() {
        if (hasCameraPermission()) {
            binding.cameraPreview.open()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bike icon fills the image view until a picture arrives and the photo observer
        // replaces it.
        Glide.with(this@LordeTraPhotoFragment)
            .load(LordeTraPhotoFragmentArgs.fromBundle(requireArguments()).bikeIcon).into(binding.lordeTraPhotoView)

        binding.takePictureButton.setOnClickListener {
            binding.cameraPreview.takePicture()
        }

        binding.cameraPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // decodeBitmap gives null when the data cannot be decoded, and then nothing is
                // shown or uploaded.
                val bitmap = CameraUtils.decodeBitmap(result.data)
                if (bitmap != null) {
                    viewModel.photo.value = bitmap

                    // Upload the photo and end the rental
                    viewModel.refreshing.postValue(true)
                    val bytes = BitmapUtils.compressToJpegBytes(bitmap)
                    val disposable = viewModel.surveyRepository.submitSurveyWithPhotos(
                        viewModel.rentalId, viewModel.reasons, bytes,
                        viewModel.bikeFaults, viewModel.description
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewModel.refreshing.postValue(false)
                            // Setting the event here, on the main thread, triggers the observer
                            // that pops back to homeFragment.
                            viewModel.mutableEvent.value = Unit
                        }, {
                            // On failure only the spinner is cleared; the photo stays shown and
                            // the user can take another.
                            viewModel.refreshing.postValue(false)
                        })
                    // Tracked in the view model's disposables so the upload subscription goes with
                    // the view model.
                    viewModel.addDisposable(viewModel.disposables, disposable)
                }
            }

            override fun onCameraError(exception: CameraException) {
                // Posted to the main executor so the view is touched on the main thread, whichever
                // thread reports the error.
                ContextCompat.getMainExecutor(requireContext()).execute {
                    binding.takePictureButton.isEnabled = false
                }
            }
        })
    }

    /**
     * Home navigation goes through the dispatcher's popBackToMap rather than this fragment's nav
     * controller.
     */
    override fun navigateHome() {
        viewModel.dispatcher.popBackToMap()
    }

    /**
     * With no photo shown, the camera preview is opened again only while permission is held.
     */
    fun shouldOpenDrawer() = hasCameraPermission()

    /**
     * Counts a permission as held when its check is anything other than PERMISSION_DENIED; with
     * this one-element array, that means just the camera.
     */
    private fun hasCameraPermission() =
        cameraPermissions.all { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_DENIED }
}
