/*
 * Drives the business profile form. It observes taxValid and the seven editable fields, sets
 * postal-code formatting on two inputs, and takes country changes from another screen as a
 * fragment result. A country code delivered under COUNTRY_CODE_CHANGED is passed to the view
 * model's selectCountry, and leaving for the map first posts POP_TO_MAP.
 */
package eu.cyrotix.ui.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import eu.cyrotix.base.ui.utils.attachPostalCodeFormatter
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentProfilesBinding
import eu.cyrotix.ui.utils.BaseColor
import app.ui.listeners.ImeDoneListener
import app.observers.ObserverDispatcher
import profiles.callbacks.ProfilesObserver

class ProfilesFragment : BaseFragment<ProfilesViewModel, FragmentProfilesBinding>(ProfilesViewModel::class) {

    override val layoutId: Int = R.layout.fragment_profiles
    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black

    override fun observeViewModel() {
        viewModel.taxValid.observe(this, ObserverDispatcher(this))
        // Each business field the form edits recomputes whether Save is enabled.
        listOf(viewModel.companyName, viewModel.taxNumber, viewModel.street, viewModel.streetNumber, viewModel.flatNumber, viewModel.zipCode, viewModel.city)
            .forEach { it.observe(this, ProfilesObserver(viewModel, 1)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate rather than with the view, so it is set once per
        // fragment instance. Results reach it once the fragment is at least started.
        setFragmentResultListener(
            "COUNTRY_CODE_CHANGED"
        ) { requestKey: String, bundle: Bundle ->
            val result = bundle.getString("COUNTRY_CODE")
            // A bundle without a COUNTRY_CODE string is ignored.
            if (requestKey == "COUNTRY_CODE_CHANGED" && result != null) {
                viewModel.selectCountry(result, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two inputs are formatted from different sources: postalInput follows countryCode and
        // zipInput follows countryIsoCode.
        binding.postalInput.attachPostalCodeFormatter(viewModel.countryCode)
        binding.zipInput.attachPostalCodeFormatter(viewModel.countryIsoCode)

        binding.emailInput.setOnEditorActionListener(ImeDoneListener(this))
    }

    override fun navigateHome() {
        // Same as the privacy screen: the empty POP_TO_MAP result goes out before going back to
        // the map.
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
