/*
 * Screen that reads a vehicle code from a continuous barcode scanner or a PIN field and hands both
 * to PrineLixViewModel.checkCode. A scan writes its text into mutableCodeInput before calling
 * checkCode, so scanned and typed codes are validated the same way. The camera preview is resumed
 * only once the camera permission is held; otherwise it is requested and a refusal shows the
 * no-camera error. The torch button reads torchOn, which only the scanner's torch listener
 * updates. The soft input mode is switched to adjust-pan in onCreate and back to adjust-resize in
 * onDestroy, so the two must stay paired.
 */
package eu.cyrotix.ui.bike.qr

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentPrineLixBinding
import eu.cyrotix.ui.utils.BaseColor
import prinelix.PrineLixObserver

class PrineLixFragment : BaseFragment<PrineLixViewModel, FragmentPrineLixBinding>(PrineLixViewModel::class) {

	override val layoutId = R.layout.fragment_bike_qr
	override val themeColor = BaseColor.WHITE
	override fun observeViewModel() {
		viewModel.codeInputEnabled.observe(this, this::updateCodeInputEnabled)
		// Camera and reserved-vehicle changes go through PrineLixObserver instances told apart by
		// their second argument.
		viewModel.cameraActive.observe(this, PrineLixObserver(this, 0))
		viewModel.reservedVehicle.observe(this, PrineLixObserver(this, 2))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val root = super.onCreateView(inflater, container, savedInstanceState)
		// A permission counts as held unless it is denied, and then the preview starts at once.
		// Otherwise the request result resumes it only if the map is non-empty and every entry is
		// granted. An empty map, as from a cancelled request, shows the no-camera error.
		if (requiredPermissions.all { permission ->
				ContextCompat.checkSelfPermission(requireContext(),
					permission) != PackageManager.PERMISSION_DENIED
			}) binding.scannerView.barcodeView.resume()
		else registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
			if (permissions.isNotEmpty() && permissions.all { it.value }) binding.scannerView.barcodeView.resume()
			else viewModel.showNoCameraError()
		}.launch(requiredPermissions)
		return root
	}

	override fun onResume() {
		super.onResume()
		binding.scannerView.barcodeView.resume()
	}

	override fun onPause() {
		// The camera is paused before super.onPause so it is released while the fragment is still
		// in its resumed state.
		binding.scannerView.barcodeView.pause()
		super.onPause()
	}

	override fun onDestroy() {
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The flashlight controls are shown only when the device reports a camera flash.
		if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true)
			binding.rentWithQrFlashlightLayout.show()
		else binding.rentWithQrFlashlightLayout.hide()
		binding.rentWithQrFlashlight.setOnSafeClickListener {
			// This decides from torchOn rather than a local flag, so the toggle follows the
			// scanner's own on/off callbacks; a null value counts as off.
			if (viewModel.torchOn.value == true) {
				binding.scannerView.setTorchOff()
			} else binding.scannerView.setTorchOn()
		}
		binding.scannerView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
			override fun onTorchOn() {
				viewModel.mutableTorchOn.value = true
			}

			override fun onTorchOff() {
				viewModel.mutableTorchOn.value = false
			}
		})
		binding.pinView.onCompleteListener = {
			viewModel.checkCode()
		}
		binding.scannerView.apply {
			// Continuous decoding reports the same code for every frame it stays in view, so the
			// callback drops a result equal to the current input.
			decodeContinuous(object : BarcodeCallback {
				override fun barcodeResult(result: BarcodeResult?) {
					// Scanned text goes into the same field as typed input, so checkCode validates
					// both the same way. A null result, the code already being checked and any result
					// while an error is shown are ignored.
					result?.text?.takeIf { it != viewModel.mutableCodeInput.value && errorDialog?.isShowing != true }?.let { code ->
						viewModel.mutableCodeInput.value = code
						viewModel.checkCode()
					}
				}

				override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
			})
		}
	}


	private fun updateCodeInputEnabled(value: Boolean?) {
		// A null value disables the PIN field.
		binding.pinView.isEnabled = value ?: false
	}

	private fun updateCameraActive(value: Boolean?) {
		setCameraActive(value ?: false)
	}

	/**
	 * This acts on the whole decorated scanner view, while the lifecycle methods above act on its
	 * inner barcodeView.
	 */
	private fun setCameraActive(active: Boolean) {
		if (active) binding.scannerView.resume() else binding.scannerView.pause()
	}

	companion object {
		/**
		 * An array, because RequestMultiplePermissions is launched with Array<String>; the same
		 * list drives the initial check.
		 */
		val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
	}
}
