/*
 * Runs a camera screen for adding one post-rental photo. Permissions are checked or requested when
 * the view is created. The preview is opened on resume, closed on pause and destroyed with the
 * fragment. A shutter press decodes the picture into the view model's photo, which enables the
 * confirm button. Confirming writes that bitmap as a JPEG into the rental's survey directory,
 * posts a POST_RENTAL_PHOTO_ADDED result with the car image and rental id, then navigates back.
 * Pressing back posts the same result without saving anything.
 */
package eu.cyrotix.ui.surveys.postrental.photo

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

import com.bumptech.glide.Glide
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult

import eu.cyrotix.base.ui.utils.BitmapUtils
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentPostRentalSurveyPhotoBinding
import eu.cyrotix.ui.utils.BaseColor

import java.io.File
import subscription.callbacks.FragmentActionRunnable
import java.util.concurrent.Executor

class PostRentalSurveyPhotoFragment : BaseFragment<PostRentalSurveyPhotoViewModel, FragmentPostRentalSurveyPhotoBinding>(PostRentalSurveyPhotoViewModel::class) {
	override val layoutId: Int = R.layout.fragment_post_rental_survey_photo
	override val themeColor: BaseColor = BaseColor.PRIMARY

	override fun observeViewModel() {
		// The confirm button is enabled only while a captured bitmap is held.
		viewModel.photo.observe(this) { bitmap ->
			binding.postRentalTakePhotoBtn.setEnabled(bitmap != null)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = super.onCreateView(inflater, container, savedInstanceState)
		if (hasCameraPermissions()) {
			binding.cameraPreview.open()
		} else {
			// If any requested permission is refused, the screen is left
			// instead of showing a closed preview.
			registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
				if (results.isNotEmpty() && results.values.all { it }) {
					binding.cameraPreview.open()
				} else {
					viewModel.dispatcher.navigateBack()
				}
			}.launch(requiredPermissions, null)
		}
		// The shutter button is only usable while the camera is open
		binding.cameraPreview
			.addCameraListener(object : CameraListener() {
				override fun onCameraClosed() {
					binding.takePictureBtn.setEnabled(false)
				}

				override fun onCameraOpened(options: CameraOptions) {
					binding.takePictureBtn.setEnabled(true)
				}
			})
		return view
	}

	override fun onDestroy() {
		// Destroy is skipped when no binding was ever created.
		if (isBindingInitialized) binding.cameraPreview
			.destroy()
		super.onDestroy()
	}

	override fun onPause() {
		binding.cameraPreview
			.close()
		super.onPause()
	}

	override fun onBackPressed(): Boolean {
		// Back navigation also posts the result, so the previous screen gets the car image and
		// rental id even when no photo was saved.
		setFragmentResult(
			"POST_RENTAL_PHOTO_ADDED",
			bundleOf(
				"CAR_IMAGE" to PostRentalSurveyPhotoFragmentArgs.fromBundle(requireArguments()).carImage,
				"RENTAL_ID" to PostRentalSurveyPhotoFragmentArgs.fromBundle(requireArguments()).rentalId
			)
		)
		return super.onBackPressed()
	}

	override fun onResume() {
		// On the first display, onCreateView may already have opened the preview; here it is
		// reopened after every pause, but only while all permissions are held.
		if (hasCameraPermissions()) binding.cameraPreview
			.open()
		super.onResume()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.takePictureBtn
			.setOnSafeClickListener {
				binding.cameraPreview.takePicture()
			}
		binding.cameraPreview
			.addCameraListener(object : CameraListener() {
				override fun onCameraError(exception: CameraException) {
					val mainExecutor: Executor = ContextCompat.getMainExecutor(requireContext())
					// The exception is handed to FragmentActionRunnable, which runs on the main
					// executor.
					mainExecutor.execute(FragmentActionRunnable(this@PostRentalSurveyPhotoFragment, exception))
				}

				override fun onPictureTaken(result: PictureResult) {
					val data = result.data
					// Null or empty picture data is ignored. postValue delivers the decoded bitmap
					// to observers on the main thread.
					if (data != null && data.isNotEmpty()) {
						CameraUtils.decodeBitmap(result.data)
							?.also { viewModel.photo.postValue(it) }
					}
				}
			})
		binding.postRentalTakePhotoBtn
			.setOnSafeClickListener {
				val bitmap = viewModel.photo.value
				// With no bitmap, nothing is saved and no result is posted, but the screen still
				// navigates back.
				if (bitmap != null) {
					val directory = SurveyUtils.getSurveyDirectory(
						requireContext(),
						PostRentalSurveyPhotoFragmentArgs.fromBundle(requireArguments()).rentalId
					)
					// The name is the current epoch milliseconds, so a time of 123456 gives
					// 123456.jpg in the rental's directory.
					val filename = System.currentTimeMillis().toString() + ".jpg"
					val file = File(directory, filename)
					// The JPEG is written when the file is new or already has content, and
					// writeBytes overwrites the old bytes. An existing zero-length file is left
					// untouched.
					if (!file.exists() || file.length() > 0L) {
						file.createNewFile()
						file.setWritable(true)
						file.writeBytes(BitmapUtils.compressToJpegBytes(bitmap))
					}

					setFragmentResult(
						"POST_RENTAL_PHOTO_ADDED",
						bundleOf(
							"CAR_IMAGE" to PostRentalSurveyPhotoFragmentArgs.fromBundle(requireArguments()).carImage,
							"RENTAL_ID" to PostRentalSurveyPhotoFragmentArgs.fromBundle(requireArguments()).rentalId
						)
					)
				}
				viewModel.dispatcher.navigateBack()
			}
		// The car image argument is loaded by Glide as a string source.
		Glide.with(this)
			.load(PostRentalSurveyPhotoFragmentArgs.fromBundle(requireArguments()).carImage)
			.into(binding.carImageView)
	}

	companion object {
		/**
		 * From Android Q onward only CAMERA is requested; older versions also need
		 * WRITE_EXTERNAL_STORAGE.
		 */
		val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			arrayOf(
				Manifest.permission.CAMERA
			)
		} else {
			arrayOf(
				Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
			)
		}
	}

	/**
	 * Returns true only when every listed permission is granted.
	 */
	fun hasCameraPermissions() = requiredPermissions.all {
		ContextCompat.checkSelfPermission(
			requireContext(),
			it
		) == PackageManager.PERMISSION_GRANTED
	}
}
