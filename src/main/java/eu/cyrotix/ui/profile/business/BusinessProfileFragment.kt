/*
 * Screen for entering a business profile, with the form state held in BusinessProfileViewModel. A
 * country chosen elsewhere arrives as a fragment result and resets the form through selectCountry.
 * The postal-code input is formatted against the view model's current country code, and two
 * view-model streams are passed to BusinessProfileFieldObserver instances.
 */
package eu.cyrotix.ui.profile.business

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.business.profile.BusinessProfileFieldObserver
import eu.cyrotix.base.ui.utils.attachPostalCodeFormatter
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentBusinessProfileBinding
import eu.cyrotix.ui.utils.BaseColor
import app.ui.listeners.ImeDoneListener

class BusinessProfileFragment : BaseFragment<BusinessProfileViewModel, FragmentBusinessProfileBinding>(
    BusinessProfileViewModel::class,
) {
    override val layoutId = R.layout.fragment_business_profile
    override val themeColor = BaseColor.PRIMARY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the listener exists before the view does. A bundle without a
        // COUNTRY_CODE string is ignored, while a code switches the country and clears every typed
        // field.
        setFragmentResultListener("COUNTRY_CODE_CHANGED") { requestKey, bundle ->
            if (requestKey == "COUNTRY_CODE_CHANGED") {
                bundle.getString("COUNTRY_CODE")?.let {
                    viewModel.selectCountry(it, true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sixthInput.attachPostalCodeFormatter(viewModel.countryCode)
        binding.tertiaryInput.setOnEditorActionListener(ImeDoneListener(this))
    }

    override fun observeViewModel() {
        // Both observers take the fragment itself as lifecycle owner and differ only in the
        // integer passed with it.
        viewModel.errorMessageData.observe(this, BusinessProfileFieldObserver(this, 0))
        viewModel.termsAcceptedData.observe(this, BusinessProfileFieldObserver(this, 1))
    }
}
