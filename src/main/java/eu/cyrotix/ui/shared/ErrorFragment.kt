/*
 * Shows a full-screen error for the ErrorType passed in the navigation arguments and sends the
 * caller a fragment result saying whether to retry. onViewCreated fills in the title, message and
 * image for each type and wires the buttons: agree and close report no retry, and the settings
 * button opens the matching system screen. Each onResume checks whether the missing requirement is
 * now met and, if it is, reports a retry and pops itself. For NO_INTERNET it instead registers a
 * default network callback that posts to connectivityLiveData. isCallbackRegistered records
 * whether that callback is currently registered and guards registration in onResume and
 * unregistration in onDestroy.
 */
package eu.cyrotix.ui.shared

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentErrorBinding
import eu.cyrotix.ui.utils.BaseColor
import app.observers.ObserverDispatcher

class ErrorFragment : BaseFragment<BaseViewModel, FragmentErrorBinding>(BaseViewModel::class) {
    override val layoutId: Int = R.layout.fragment_error
    val isNavigationVisible: Boolean = false
    override val themeColor: BaseColor = BaseColor.WHITE

    /**
     * Written with postValue from the callback thread and observed from onCreate.
     */
    private val connectivityLiveData = MutableLiveData<Boolean>()

    /**
     * Volatile because the network callback runs on a ConnectivityManager thread, while onResume
     * and onDestroy read and write the flag on the main thread.
     */
    @Volatile
    private var isCallbackRegistered = false

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities,
            ) {
                // Only an update that includes the internet capability counts; other capability
                // changes are ignored.
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    connectivityLiveData.postValue(true)
                    // For NO_INTERNET the callback removes itself after the first such update and
                    // clears the flag. This matters because unregistering a callback that is not
                    // registered throws IllegalArgumentException in onDestroy.
                    if (ErrorFragmentArgs.fromBundle(requireArguments()).errorType == ErrorType.NO_INTERNET) {
                        (
                            context
                                ?.getSystemService(Context.CONNECTIVITY_SERVICE)
                                as? ConnectivityManager
                        )?.unregisterNetworkCallback(networkCallback)
                        isCallbackRegistered = false
                    }
                }
            }
        }

    /**
     * Both fine and coarse location must be granted for the check in onResume to pass.
     */
    private val locationPermissions =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

    /**
     * From Android 10 on, only the camera permission is checked; older versions also need write
     * access to external storage.
     */
    private val cameraPermissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as owner, so updates arrive until onDestroy rather
        // than only while the view exists.
        connectivityLiveData.observe(this, ObserverDispatcher(this))
    }

    override fun onResume() {
        super.onResume()
        // Leave the screen once the missing requirement has been granted
        val shouldInvokeRetry =
            when (ErrorFragmentArgs.fromBundle(requireArguments()).errorType) {
                ErrorType.NO_INTERNET -> {
                    val connectivityManager =
                        requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    // No active network, or no capabilities for it, leaves isConnected false.
                    val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Only Wi-Fi or cellular transport counts as connected; an Ethernet-only
                    // network, for example, reads as offline.
                    val isConnected =
                        capabilities?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        } ?: false
                    // The flag is set before registering, so a repeated resume while offline does
                    // not register the same callback again.
                    if (!isConnected && !isCallbackRegistered) {
                        val connectivityManager =
                            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        isCallbackRegistered = true
                        connectivityManager.registerDefaultNetworkCallback(networkCallback)
                    }
                    // This branch always yields false, so onResume itself never pops the screen
                    // for NO_INTERNET.
                    false
                }

                ErrorType.NO_LOCATION_PERMISSION -> {
                    val isGranted =
                        locationPermissions.all {
                            // checkSelfPermission returns only GRANTED or DENIED, so not-DENIED
                            // means granted.
                            ContextCompat.checkSelfPermission(requireContext(), it) !=
                                android.content.pm.PackageManager.PERMISSION_DENIED
                        }
                    isGranted
                }

                ErrorType.NO_GPS -> {
                    val locationManager =
                        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // LocationManagerCompat answers whether location services are on across API
                    // levels.
                    LocationManagerCompat.isLocationEnabled(locationManager)
                }

                ErrorType.NO_CAMERA_PERMISSIONS -> {
                    val isGranted =
                        cameraPermissions.all {
                            ContextCompat.checkSelfPermission(requireContext(), it) !=
                                android.content.pm.PackageManager.PERMISSION_DENIED
                        }
                    isGranted
                }

                ErrorType.NO_FILE_PERMISSION -> {
                    // For file permission only read access to external storage is checked.
                    val isGranted =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ) != android.content.pm.PackageManager.PERMISSION_DENIED
                    isGranted
                }
            }
        // The result is set before popping, so the caller's listener receives WAS_RETRY_INVOKED
        // true.
        if (shouldInvokeRetry) {
            navigateBackWithRetry(shouldRetry = true)
            // Pops through the navigation controller directly, unlike the buttons, which go
            // through the view model's dispatcher.
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy runs before the fragment detaches, so requireContext still succeeds here.
        if (isCallbackRegistered) {
            (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(networkCallback)
            isCallbackRegistered = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        when (ErrorFragmentArgs.fromBundle(requireArguments()).errorType) {
            ErrorType.NO_INTERNET -> {
                // Each type sets its title and message and loads its drawable into errorImage
                // through Glide.
                binding.titleText.setText(getString(R.string.error_no_internet))
                binding.messageText.setText(getString(R.string.error_no_internet_message))
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_no_internet)
                    .into(binding.errorImage)
            }
            // Missing location permission reuses the GPS title, message and image.
            ErrorType.NO_LOCATION_PERMISSION -> {
                binding.titleText.setText(getString(R.string.error_no_gps))
                binding.messageText.setText(getString(R.string.error_no_gps_message))
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_no_gps)
                    .into(binding.errorImage)
            }
            ErrorType.NO_GPS -> {
                binding.titleText.setText(getString(R.string.error_no_gps))
                binding.messageText.setText(getString(R.string.error_no_gps_message))
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_no_gps)
                    .into(binding.errorImage)
            }
            ErrorType.NO_CAMERA_PERMISSIONS -> {
                binding.titleText.setText(getString(R.string.error_no_camera))
                binding.messageText.setText(getString(R.string.error_no_camera_message))
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_no_camera)
                    .into(binding.errorImage)
            }
            ErrorType.NO_FILE_PERMISSION -> {
                binding.titleText.setText(getString(R.string.error_no_file_permissions))
                binding.messageText.setText(getString(R.string.error_no_file_permissions_message))
                Glide
                    .with(requireContext())
                    .load(R.drawable.ic_no_file_permission)
                    .into(binding.errorImage)
            }

            else -> {}
        }

        // Agree and close behave the same: a no-retry result, then going back.
        binding.errorDisplayAgreeBtn.setOnSafeClickListener {
            navigateBackWithRetry(false)
            viewModel.dispatcher.navigateBack()
        }

        binding.errorDisplayCloseBtn.setOnSafeClickListener {
            navigateBackWithRetry(false)
            viewModel.dispatcher.navigateBack()
        }

        // No internet opens Wi-Fi settings and no GPS opens location settings. Every other type
        // opens this app's details page, built from a package URI, where permissions can be
        // changed.
        binding.errorDisplayGoToSettingsBtn.setOnSafeClickListener {
            when (ErrorFragmentArgs.fromBundle(requireArguments()).errorType) {
                ErrorType.NO_INTERNET ->
                    startActivity(
                        Intent().apply {
                            action = Settings.ACTION_WIFI_SETTINGS
                        },
                    )
                ErrorType.NO_GPS -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                else ->
                    startActivity(
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        },
                    )
            }
        }
    }

    /**
     * Sends a one-entry bundle under the request key from the arguments; a newer result for the
     * same key replaces one that has not yet been delivered.
     */
    fun navigateBackWithRetry(shouldRetry: Boolean) {
        setFragmentResult(
            requestKey = ErrorFragmentArgs.fromBundle(requireArguments()).requestKey,
            result = bundleOf("WAS_RETRY_INVOKED" to shouldRetry),
        )
    }
}
