package eu.cyrotix.ui.registration.phone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.observers.ObserverDispatcher
import app.ui.clicks.ViewActionListener
import app.ui.listeners.ImeDoneListener
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterPhoneBinding
import eu.cyrotix.ui.utils.BaseColor

class RegisterPhoneFragment :
    BaseFragment<RegisterPhoneViewModel, FragmentRegisterPhoneBinding>(RegisterPhoneViewModel::class) {

    override val layoutId = R.layout.fragment_register_phone
    override val themeColor = BaseColor.WHITE

    override fun observeViewModel() {
        viewModel.selectedCountry.observe(this, ObserverDispatcher(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("COUNTRY_CODE_CHANGED") { requestKey, bundle ->
            // A result without a country code leaves the selected country as it is.
            bundle.getString("COUNTRY_CODE")?.let { code ->
                viewModel.mutableSelectedCountry.value = viewModel.countriesRepository.getCountryByCode(code)
                // The typed number is checked again against the new country.
                viewModel.value.value = viewModel.value.value
            }
        }
        binding.phoneInputField.setOnClickListener(ViewActionListener(this))
        binding.phoneNumberInputField.setOnEditorActionListener(ImeDoneListener(this))
    }

    /**
     * Shows the calling code of the selected country in front of the number.
     */
    fun applyCountry(country: Country) {
        binding.phoneInputCountryLabel.text = "+${country.phoneCode}"
    }
}
