/*
 * Runs a camera screen for one survey photo. It asks for camera permissions, keeps the preview
 * open only between resume and pause, and holds the taken picture in the view model. onCreate
 * copies the navigation arguments into the view model, and the camera listeners feed pictures and
 * errors into its LiveData, which observeViewModel turns into button states. Submitting writes the
 * picture as a JPEG, with a text file beside it, into the survey directory, then returns to the
 * torbeNorFragment destination by popping the back stack with a fragment result or through the
 * dispatcher.
 */
package eu.cyrotix.ui.surveys.prerental.photo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.ui.utils.BitmapUtils
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentTorbeNorPhotoBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import java.io.File

class TorbeNorPhotoFragment : BaseFragment<TorbeNorPhotoViewModel, FragmentTorbeNorPhotoBinding>(
    clazz = TorbeNorPhotoViewModel::class
) {

    override val layoutId: Int = R.layout.fragment_pre_rental_survey_photo
    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black

    override fun observeViewModel() {
        // The submit button stays hidden, though it keeps its layout space, until a decoded bitmap
        // is held. A camera error disables the shutter until the camera next reports itself
        // opened.
        viewModel.photoBitmap.observe(this) {
            binding.submitButton.visibility = if (it != null) View.VISIBLE else View.INVISIBLE
        }
        viewModel.cameraErrorEvent.observe(this) {
            binding.takePictureButton.isEnabled = false
        }
    }

    /**
     * Parsed anew from the fragment arguments on every read, so any read throws if a required key
     * is missing.
     */
    private val args: TorbeNorPhotoFragmentArgs
        get() = TorbeNorPhotoFragmentArgs.fromBundle(requireArguments())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Only for the OTHER fault type does camera availability start as false and then
            // follow photoPathData: true once that value is non-blank, false again if it is
            // cleared. postValue delivers each change later on the main thread, so readers see the
            // old value until then.
            if (args.faultType == FaultType.OTHER) {
                cameraAvailableData.postValue(false)
                photoPathData.observe(this@TorbeNorPhotoFragment) { cameraAvailableData.postValue(!it.isNullOrBlank()) }
            }
            rentalId = args.rentalId
            carId = args.carId
            surveyId = args.surveyId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // With permissions already held, the preview opens at once. Otherwise the camera
        // permission, plus storage before Android Q, is requested, and onPermissionsResponse
        // either opens the preview or navigates back.
        if (hasPermissions) binding.cameraPreview.open() else {
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { grantResults: Map<String, Boolean> ->
                onPermissionsResponse(
                    grantResults
                )
            }.launch(cameraPermissions)
        }
        // This listener only mirrors camera state onto the shutter button, so a picture cannot be
        // requested while the camera is closed.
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

    override fun onDestroy() {
        // Guarded because the binding exists only if a view was created; the preview is released
        // here rather than when the view is destroyed.
        if (isBindingInitialized) binding.cameraPreview.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Closing on pause and reopening on resume holds the camera only while the screen is in
        // the foreground.
        binding.cameraPreview.close()
        super.onPause()
    }

    override fun onResume() {
        // The permission check keeps onResume from opening the camera before the user has answered
        // the request.
        if (hasPermissions) binding.cameraPreview.open()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.takePictureButton.setOnSafeClickListener { binding.cameraPreview.takePicture() }
        binding.cameraPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // If decodeBitmap returns null, the previously held photo and the submit button
                // stay unchanged.
                CameraUtils.decodeBitmap(result.data)?.let {
                    viewModel.photoBitmap.value = it
                }
            }

            override fun onCameraError(exception: CameraException) {
                // The error callback is moved onto the main thread because LiveData.value may only
                // be set there.
                ContextCompat.getMainExecutor(requireContext())
                    .execute { viewModel.cameraErrorEvent.value = Unit }
            }
        })
        binding.submitButton.setOnSafeClickListener {
            viewModel.photoBitmap.value?.let {
                // For example, a fault type whose string form is OTHER, at clock value 1000, gives
                // "OTHER__1000". The photo is then OTHER__1000.jpg and its description
                // OTHER__1000.txt in the same directory, and the millisecond stamp keeps repeated
                // submissions apart.
                val name = "${args.faultType}${"__"}${System.currentTimeMillis()}"
                val photoFile = File(SurveyUtils.getSurveyDirectory(requireContext()), "$name.jpg")
                // An existing empty file is left untouched
                if (!photoFile.exists() || photoFile.length() > 0L) {
                    photoFile.createNewFile()
                    photoFile.setWritable(true)
                    photoFile.writeBytes(BitmapUtils.compressToJpegBytes(it))
                }
                // The text file stores photoPathData, or an empty string when it is null, under
                // the same rule as the JPEG: an existing non-empty file is overwritten.
                val descriptionFile = File(SurveyUtils.getSurveyDirectory(requireContext()), "$name.txt")
                if (!descriptionFile.exists() || descriptionFile.length() > 0L) {
                    descriptionFile.createNewFile()
                    descriptionFile.setWritable(true)
                    descriptionFile.writeText(viewModel.photoPathData.value ?: "")
                }
                closeSurvey()
                // When navigateSafely returns true, the result key tells torbeNorFragment that a
                // photo was added, and the stack is popped back to that destination, keeping it.
                // Otherwise the dispatcher is asked to open it with the start date and ids from
                // the arguments.
                if (findNavController().navigateSafely(R.id.torbeNorFragment)) {
                    setFragmentResult("PRE_RENTAL_PHOTO_ADDED", bundleOf("PRE_RENTAL_PHOTO_ADDED" to true))
                    findNavController().popBackStack(R.id.torbeNorFragment, false)
                } else with(args) {
                    viewModel.dispatcher.toTorbeNor(startedDate, rentalId, carId)
                }
            }
        }
    }

    private companion object {
        /**
         * From Android Q onward only the camera is requested; older versions also need external
         * storage write access.
         */
        val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * True only when no listed permission is denied. It is rechecked on each read, so a permission
     * revoked in settings is noticed at the next resume.
     */
    private val hasPermissions: Boolean
        get() = cameraPermissions.none {
            ContextCompat.checkSelfPermission(
                requireContext(), it
            ) == PackageManager.PERMISSION_DENIED
        }

    private fun onPermissionsResponse(grantResults: Map<String, Boolean>) {
        // Any refused permission counts as a denial. An empty map also counts as a denial.
        if (grantResults.isNotEmpty() && grantResults.all { it.value }) binding.cameraPreview.open()
        else viewModel.dispatcher.navigateBack()
    }

    override fun navigateHome() {
        // Leaving from this screen shows a cancelable dialog instead of navigating. Only its
        // negative button has a callback here, which calls skipSurvey; no positive callback is
        // passed.
        viewModel.showDialog(
            messageRes = R.string.pre_rental_survey_empty_content,
            titleMessageRes = R.string.pre_rental_survey_empty_title,
            drawableRes = R.drawable.ic_birdman_hint_note,
            positiveButtonTextRes = R.string.pre_rental_survey_empty_decline,
            negativeButtonTextRes = R.string.pre_rental_survey_empty_accept,
            onNegativeButtonCallback = { viewModel.skipSurvey() },
            cancelable = true
        )
    }

    /**
     * With no photo held, the preview image is cleared so no stale picture stays on screen.
     */
    fun onPhotoMissing() {
        binding.photoPreview.setImageBitmap(null)
    }

    /**
     * The camera preview is opened again only while the permissions are held.
     */
    fun shouldOpenDrawer() = hasPermissions

    /**
     * Leaves the photo step: the keyboard of the description input is closed before navigating.
     */
    private fun closeSurvey() {
        hideKeyboard()
    }
}
