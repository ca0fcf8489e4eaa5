/*
 * Runs the driving licence country step of registration. On creation it copies the navigation
 * arguments into the view model, shows the label for the current country code, starts the country
 * download, and listens for a country code sent back by another screen. Back press and
 * navigateHome take the user out of the flow. Each route first tries the home destination and
 * falls back to the map through the dispatcher. REGULAR verification ends registration with an
 * info dialog, and any other type logs out.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.country

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDrivingLicenceCountryBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import io.reactivex.android.schedulers.AndroidSchedulers

class DrivingLicenceCountryFragment :
    BaseFragment<DrivingLicenceCountryViewModel, FragmentDrivingLicenceCountryBinding>(
        clazz = DrivingLicenceCountryViewModel::class,
    ) {

    override val layoutId: Int
        get() = R.layout.fragment_driving_licence_country

    override val themeColor: BaseColor
        get() = BaseColor.PRIMARY

    override val closeIconRes: Int
        get() = R.drawable.ic_close_black

    fun isOptionEnabled(): Boolean = false

    /**
     * Always returns false. For SIMPLIFIED verification nothing happens here. Otherwise the user
     * goes back to home, or to the map if home can't be reached.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.verificationType != VerificationType.SIMPLIFIED) {
            val controller = findNavController()
            // When the home destination can be reached, popping back to it without the inclusive
            // flag keeps home and removes the registration screens above it.
            if (controller.navigateSafely(R.id.homeFragment)) {
                controller.popBackStack(R.id.homeFragment, false)
            } else {
                viewModel.dispatcher.goToMap()
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result counts only when it arrives under this key and carries a "COUNTRY_CODE" string.
        // A missing string leaves the current code and label unchanged.
        setFragmentResultListener("COUNTRY_CODE_CHANGED") { requestKey, bundle ->
            val result = bundle.getString("COUNTRY_CODE")
            if (requestKey == "COUNTRY_CODE_CHANGED" && result != null) {
                viewModel.countryCode = result
                viewModel.updateCountryLabel()
            }
        }
        // fromBundle throws IllegalArgumentException when either argument is absent, so this step
        // needs both arguments set by navigation.
        viewModel.canChangeDrivingLicenceCountry =
            DrivingLicenceCountryFragmentArgs.fromBundle(requireArguments()).canChangeDrivingLicenceCountry
        // Until a result arrives, the label shows the view model's default code, which comes from
        // the device locale.
        viewModel.updateCountryLabel()
        viewModel.download()
        // The arguments are parsed a second time here, and each call checks the bundle again.
        viewModel.verificationType =
            DrivingLicenceCountryFragmentArgs.fromBundle(requireArguments()).verificationType
    }

    override fun navigateHome() {
        if (viewModel.verificationType == VerificationType.REGULAR) {
            logScreenReferrer()
            // The dialog is built inside the callback, so it appears only when
            // endRegistrationProcess invokes it.
            viewModel.endRegistrationProcess {
                InfoDialogBinder.showInfoDialog(
                    AlertDialog.Builder(requireContext()),
                    R.string.register_end_info_title,
                    R.string.register_end_info_content,
                    {
                        if (findNavController().navigateSafely(R.id.homeFragment)) {
                            findNavController().popBackStack(R.id.homeFragment, false)
                        } else {
                            viewModel.dispatcher.goToMap()
                        }
                    },
                    2000L
                )
            }
        } else {
            // Logout shows the refreshing state. Success and error both end in handleLogout, so a
            // failed logout still leaves the screen the same way.
            viewModel.refreshing.value = true
            val disposable =
                viewModel.logoutUseCase.execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { viewModel.handleLogout() },
                        { viewModel.handleLogout() }
                    )
            // Registering the subscription with the view model's disposables ties it to the view
            // model rather than to this fragment.
            viewModel.addDisposable(viewModel.disposables, disposable)
        }
    }
}
