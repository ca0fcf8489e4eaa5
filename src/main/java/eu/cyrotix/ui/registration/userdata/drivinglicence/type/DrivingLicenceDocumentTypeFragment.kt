/*
 * Screen for choosing a document type during driving licence registration. onCreate copies
 * verificationType from the arguments into the view model, and the back and home handlers branch
 * on it. Back for non-simplified flows, and home for regular flows, try to reach the home
 * destination and fall back to the map. Home for any other verification type logs the user out
 * instead.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.type

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDrivingLicenceDocumentTypeBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely
import io.reactivex.android.schedulers.AndroidSchedulers

class DrivingLicenceDocumentTypeFragment : BaseFragment<DrivingLicenceDocumentTypeViewModel, FragmentDrivingLicenceDocumentTypeBinding>(
    DrivingLicenceDocumentTypeViewModel::class
) {

    override val layoutId =
        eu.cyrotix.ui.R.layout.fragment_driving_licence_document_type
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes: Int = eu.cyrotix.ui.R.drawable.ic_close_black

    fun shouldShowBottomBar(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // Under simplified verification, back does no navigation here at all.
        if (viewModel.verificationType != VerificationType.SIMPLIFIED) {
            val navController = findNavController()
            // When reaching home succeeds, everything above home is popped. If navigateSafely
            // reports failure, the flow falls back to the map.
            if (navController.navigateSafely(eu.cyrotix.ui.R.id.homeFragment)) {
                navController.popBackStack(eu.cyrotix.ui.R.id.homeFragment, false)
            } else {
                viewModel.dispatcher.goToMap()
            }
        }
        // Returns false on every path, including after navigation has already happened.
        return false
    }

    override fun navigateHome() {
        // Only REGULAR ends registration through the info dialog; every other verification type,
        // simplified included, takes the logout branch.
        if (viewModel.verificationType == VerificationType.REGULAR) {
            logScreenReferrer()
            // The dialog is built inside the callback given to endRegistrationProcess, so it
            // appears only if that call invokes the callback.
            viewModel.endRegistrationProcess {
                // The dismiss lambda repeats the home-or-map navigation of onBackPressed, and
                // 2000L is passed to showInfoDialog unchanged.
                InfoDialogBinder.showInfoDialog(
                    AlertDialog.Builder(requireContext()),
                    eu.cyrotix.ui.R.string.register_end_info_title,
                    eu.cyrotix.ui.R.string.register_end_info_content,
                    {
                        val navController = findNavController()
                        if (navController.navigateSafely(eu.cyrotix.ui.R.id.homeFragment)) {
                            navController.popBackStack(eu.cyrotix.ui.R.id.homeFragment, false)
                        } else {
                            viewModel.dispatcher.goToMap()
                        }
                    }, 2000L)
            }
        } else {
            // refreshing is raised before logout starts, and handleLogout runs on both success and
            // error, so either outcome ends in the same handling.
            viewModel.refreshing.value = true
            viewModel.addDisposable(
                viewModel.disposables,
                viewModel.logoutUseCase.execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewModel::handleLogout) { viewModel.handleLogout() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is created, so the back and home handlers see the passed type
        // instead of the REGULAR default. fromBundle throws if the argument is missing or null.
        viewModel.verificationType =
            DrivingLicenceDocumentTypeFragmentArgs.fromBundle(
                requireArguments(),
            ).verificationType
    }
}
