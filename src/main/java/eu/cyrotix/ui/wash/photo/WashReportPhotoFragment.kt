/*
 * Drives a four-step photo capture screen. On creation it loads saved photo files into the view
 * model and picks the first step whose photo is missing, then opens the camera once permissions
 * are granted. Taken pictures are decoded to bitmaps and posted to the view model's
 * capturedBitmap, whose observer shows the image or, when it becomes null, hides it and reopens
 * the camera. The current step drives the stepper and the status text. Refused permissions or
 * camera errors pop back to the wash instruction screen, and confirming cancel from the close
 * action deletes the photos.
 */
package eu.cyrotix.ui.wash.photo

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import eu.cyrotix.base.ui.utils.WashUtils
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentWashReportPhotoBinding
import eu.cyrotix.ui.utils.BaseColor
import app.ui.wash.WashPhotoObserver
import java.io.File

class WashReportPhotoFragment : BaseFragment<WashReportPhotoViewModel, FragmentWashReportPhotoBinding>(
    WashReportPhotoViewModel::class
) {
    override val layoutId: Int
        get() = R.layout.fragment_wash_report_photo

    override val themeColor = BaseColor.PRIMARY

    override val closeIconRes: Int
        get() = R.drawable.ic_close

    override fun observeViewModel() {
        viewModel.currentStepData.observe(this, ::showStep)
        viewModel.capturedBitmap.observe(this, ::showCapturedImage)
        viewModel.cancelEventData.observe(this, WashPhotoObserver(this, 2))
    }

    override fun onBackPressed(): Boolean {
        // Back press deletes the file saved for the previous step, so step 2 removes the front
        // outside photo and step 4 the front inside one; step 1 and an unset step fall to the else
        // branch.
        val step = viewModel.currentStepData.getValue()
        WashUtils.deleteFile(
            when (step) {
                2 -> "frontOutsidePhotoFile.jpg"
                3 -> "backOutsidePhotoFile.jpg"
                4 -> "frontInsidePhotoFile.jpg"
                else -> ""
            }
        )
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // The files are read on every onCreate, so a recreated fragment recomputes the step
            // from whatever is on disk.
            backInsidePhoto.setValue(WashUtils.readFile("backInsidePhotoFile.jpg"))
            frontInsidePhoto.setValue(WashUtils.readFile("frontInsidePhotoFile.jpg"))
            backOutsidePhoto.setValue(WashUtils.readFile("backOutsidePhotoFile.jpg"))
            frontOutsidePhoto.setValue(WashUtils.readFile("frontOutsidePhotoFile.jpg"))
            // First step whose photo is still missing; 1 when all photos exist
            currentStep.setValue(
                frontOutsidePhoto.getValue()?.let {
                    backOutsidePhoto.getValue()?.let {
                        frontInsidePhoto.getValue()?.let {
                            backInsidePhoto.getValue()?.let {
                                1
                            } ?: 4
                        } ?: 3
                    } ?: 2
                } ?: 1
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding here, which the camera calls below depend on.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // With permissions already held the camera opens at once; otherwise a permission request
        // is launched whose callback opens the camera only if every permission is now granted, or
        // else leaves for the wash instruction screen.
        if (hasAllPermissions()) {
            binding.cameraView.open()
        } else registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            if (hasAllPermissions()) binding.cameraView.open() else NavigateToWashInstruction(this).invoke()
        }.launch(PERMISSIONS)

        // The retake button is enabled only while the camera is open, so a picture can't be
        // requested from a closed camera.
        binding.cameraView.addCameraListener(
            object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                    binding.retakeButton.isEnabled = true
                }

                override fun onCameraClosed() {
                    binding.retakeButton.isEnabled = false
                }
            }
        )
        return view
    }

    override fun onDestroy() {
        // The camera view is destroyed whenever the fragment is destroyed with a view.
        if (isBindingInitialized) binding.cameraView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Closing the camera on pause fires onCameraClosed, which disables the retake button until
        // the camera is open again.
        binding.cameraView.close()
        super.onPause()
    }

    override fun onResume() {
        // Without permissions the camera stays closed and the request launched from onCreateView
        // decides what happens.
        if (hasAllPermissions()) binding.cameraView.open()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Current values are applied right away so a recreated view shows the step and any
        // captured image before new emissions arrive.
        viewModel.currentStepData.getValue()?.also(::showStep)
        viewModel.capturedBitmap.getValue()?.also(::showCapturedImage)
        // The picture result comes back through onPictureTaken below.
        binding.retakeButton.setOnClickListener { binding.cameraView.takePicture() }
        binding.cameraView.addCameraListener(
            object : CameraListener() {
                override fun onCameraError(exception: CameraException) {
                    // Navigation is run through the main executor, so it happens on the main
                    // thread whatever thread reports the error.
                    ContextCompat.getMainExecutor(requireContext()).execute {
                        NavigateToWashInstruction(this@WashReportPhotoFragment).invoke()
                    }
                }

                override fun onPictureTaken(result: PictureResult) {
                    val picture = CameraUtils.decodeBitmap(result.data)
                    // If decoding yields null nothing is posted and the camera view stays as it
                    // is; postValue delivers a bitmap on the main thread.
                    if (picture != null) viewModel.capturedBitmap.postValue(picture)
                }
            }
        )
    }

    override fun navigateHome() {
        // Asks for confirmation; only the positive button deletes all photos and returns to the
        // map, and the dialog can be dismissed without either.
        viewModel.showDialog(
            messageRes = R.string.wash_report_cancel_message,
            titleMessageRes = R.string.wash_report_cancel_title,
            drawableRes = R.drawable.ic_birdman_rental_resign,
            negativeButtonTextRes = R.string.common_no,
            positiveButtonTextRes = R.string.common_yes,
            onPositiveButtonCallback = {
                WashUtils.deletePhotos()
                viewModel.dispatcher.popBackToMap()
            },
            cancelable = true
        )
    }

    /**
     * True only when none of PERMISSIONS is reported as denied by the context.
     */
    fun hasAllPermissions() = PERMISSIONS.none {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Steps 1 to 4 each map to their own status string; any other value shows empty text.
     */
    fun showStep(step: Int) {
        binding.stepper.step = step
        binding.statusView.text = when (step) {
            1 -> getString(R.string.wash_report_step_1)
            2 -> getString(R.string.wash_report_step_2)
            3 -> getString(R.string.wash_report_step_3)
            4 -> getString(R.string.wash_report_step_4)
            else -> ""
        }
    }

    /**
     * A null bitmap means no picture is pending, so the preview is hidden and the camera reopened
     * for a new shot if permissions allow.
     */
    fun showCapturedImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.capturedImage.setImageBitmap(bitmap)
            binding.capturedImage.show()
        } else {
            binding.capturedImage.hide()
            if (hasAllPermissions()) binding.cameraView.open()
        }
    }

    /**
     * Null bytes are ignored; otherwise the file under photoDir is created if absent, its contents
     * replaced by bytes, and it is marked for deletion when the JVM exits.
     */
    fun savePhotoFile(fileName: String, bytes: ByteArray?) {
        if (bytes != null) {
            val file = File(WashUtils.photoDir, fileName)
            file.createNewFile()
            file.setWritable(true)
            file.writeBytes(bytes)
            file.deleteOnExit()
        }
    }


    companion object {
        /**
         * On Android Q (API 29) and later only CAMERA is requested; earlier versions also need
         * WRITE_EXTERNAL_STORAGE.
         */
        val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            Manifest.permission.CAMERA
        ) else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
