/*
 * Phone step of registration: the country label follows the selected country, a result from the
 * country selector replaces that country, tapping the calling-code field opens the selector with
 * the current code, and Done submits a valid number.
 */
package eu.cyrotix.ui.registration.phone

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.setFragmentResultListener
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.data.CountryContentType
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPhoneBinding
import eu.cyrotix.ui.utils.BaseColor

class RegisterPhoneFragment :
    BaseFragment<RegisterPhoneViewModel, FragmentRegisterPhoneBinding>(RegisterPhoneViewModel::class) {

    override val layoutId = R.layout.fragment_register_phone
    override val themeColor = BaseColor.WHITE

    override fun observeViewModel() {
        viewModel.selectedCountry.observe(this) { country -> country?.let { applyCountry(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result key and the COUNTRY_CODE bundle key must match the ones the country selector
        // sets its result with.
        setFragmentResultListener("COUNTRY_CODE_CHANGED") { _, bundle ->
            // A result without a country code leaves the selected country as it is.
            bundle.getString("COUNTRY_CODE")?.let { code ->
                viewModel.mutableSelectedCountry.value = viewModel.countriesRepository.getCountryByCode(code)
                // The typed number is checked again against the new country.
                viewModel.value.value = viewModel.value.value
            }
        }
        binding.phoneInputField.setOnClickListener {
            // The keyboard is hidden before the selector opens; with no selected country yet, the
            // tap opens nothing.
            hideKeyboard()
            viewModel.selectedCountry.value?.code?.let { code ->
                viewModel.dispatcher.showCountryCodeSelectorDialog(code, true, CountryContentType.REGISTER)
            }
        }
        binding.phoneNumberInputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.phoneValid.value == true) {
                viewModel.submitPhone()
            }
            // Returning true keeps Done handled even when the number is invalid and no request
            // starts.
            true
        }
    }

    /**
     * Shows the calling code of the selected country in front of the number.
     */
    fun applyCountry(country: Country) {
        // A country whose phoneCode is 48 shows "+48".
        binding.phoneInputCountryLabel.text = "+${country.phoneCode}"
    }
}
