/*
 * Customer-data registration screen. It feeds country codes received through the
 * "COUNTRY_CODE_CHANGED" fragment result into the view model and attaches separate postal-code
 * formatters to the private and business zip fields. Company verification switches the business
 * zip field between text and number input and shows or hides the business-address views. Closing
 * the screen ends registration through the view model, which then triggers an info dialog. Both
 * that dialog and the back button try to navigate home and fall back to the map.
 */
package eu.cyrotix.ui.registration.userdata.customer

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.registration.RegisterCustomerDataFragmentObserver
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.base.ui.utils.attachPostalCodeFormatter
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterCustomerDataBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely

class RegisterCustomerDataFragment :
        BaseFragment<RegisterCustomerDataViewModel, FragmentRegisterCustomerDataBinding>(RegisterCustomerDataViewModel::class) {

    override val layoutId = R.layout.fragment_register_customer_data
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so that a result set while this fragment is not started is
        // delivered once it starts again.
        setFragmentResultListener("COUNTRY_CODE_CHANGED") { requestKey, bundle ->
            if (requestKey == "COUNTRY_CODE_CHANGED") {
                // A bundle without COUNTRY_CODE is ignored.
                bundle.getString("COUNTRY_CODE")?.let { countryCode ->
                    viewModel.onCountrySelected(countryCode, true)
                }
            }
        }
    }

    override fun observeViewModel() {
        // Any change to the business postal code clears the error on the company zip field.
        viewModel.businessPostalCode.observe(this) {
            binding.companyZipCodeEditTextInput.error = null
        }
        viewModel.isCompanyVerifiedLive.observe(this) { isVerified ->
            if (isVerified) {
                // A verified company gets free-text zip input and the business-address header.
                binding.companyZipCodeEditTextInput.inputType = InputType.TYPE_CLASS_TEXT

                binding.add.visibility = View.VISIBLE
                binding.divider5.visibility = View.VISIBLE
                binding.divider5.text = getString(R.string.label_business_address)
            } else {
                binding.companyZipCodeEditTextInput.inputType = InputType.TYPE_CLASS_NUMBER

                // INVISIBLE rather than GONE, so the hidden views still take up layout space.
                binding.add.visibility = View.INVISIBLE
                binding.divider5.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each formatter follows its own country code, so the private and business zip codes are
        // formatted independently.
        binding.zipCodeEditTextInput.attachPostalCodeFormatter(viewModel.privateCountryIsoCodeLive)
        binding.companyZipCodeEditTextInput.attachPostalCodeFormatter(viewModel.businessCountryIsoCodeLive)
        // Second observer of the same live data, tied to the view lifecycle and added alongside
        // the one in observeViewModel.
        viewModel.isCompanyVerifiedLive.observe(viewLifecycleOwner, RegisterCustomerDataFragmentObserver(this, 0))
    }

    override fun navigateHome() {
        logScreenReferrer()
        viewModel.endRegistrationProcess {
            // The dialog appears only when endRegistrationProcess invokes this callback.
            InfoDialogBinder.showInfoDialog(
                    AlertDialog.Builder(requireContext()),
                    R.string.register_end_info_title, R.string.register_end_info_content,
                    {
                        // Whether navigateSafely succeeds decides between returning home and going
                        // on to the map.
                        if (findNavController().navigateSafely(R.id.homeFragment)) {
                            // Passing false to popBackStack keeps homeFragment on the stack and
                            // removes everything above it.
                            findNavController().popBackStack(R.id.homeFragment, false)
                        } else {
                            viewModel.dispatcher.goToMap()
                        }
                    },
                    2000L
            )
        }
    }

    override val isLeftIconVisible: Boolean = false

    override fun onBackPressed(): Boolean {
        val navController = findNavController()
        if (navController.navigateSafely(R.id.homeFragment)) {
            navController.popBackStack(R.id.homeFragment, false)
        } else {
            viewModel.dispatcher.goToMap()
        }
        // Both branches have already handled the navigation before this returns false.
        return false
    }
}
