/*
 * Shows a list of countries and hands the tapped country's code back to the previous screen as a
 * fragment result. The adapter is built lazily from the navigation arguments. Its click callback
 * hides the keyboard, sets the result under "COUNTRY_CODE_CHANGED" with the code at
 * "COUNTRY_CODE", and navigates back. onCreate passes the ISO code and prefix flag to the view
 * model. observeViewModel copies each list the view model emits into the adapter. onViewCreated
 * picks the header text from the content type and attaches the adapter with a divider.
 */
package eu.cyrotix.ui.country

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.data.CountryContentType
import eu.cyrotix.base.ui.utils.CustomDivider
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentCountryCodeSelectorBinding
import eu.cyrotix.ui.utils.BaseColor

class CountryCodeSelectorFragment :
    BaseFragment<CountryCodeSelectorViewModel, FragmentCountryCodeSelectorBinding>(CountryCodeSelectorViewModel::class) {

    override val layoutId = R.layout.fragment_country_code_selector

    override val themeColor = BaseColor.WHITE

    /**
     * Built on first use, because requireArguments throws until the fragment has its arguments.
     * The lambda receives the tapped country, whose code becomes the result.
     */
    val adapter: CountryCodeSelectorAdapter by lazy {
        CountryCodeSelectorAdapter(
            CountryCodeSelectorFragmentArgs.fromBundle(requireArguments()).withPhoneNumberPrefix
        ) {
            hideKeyboard()
            // The result is set before navigating back, so a listener registered under this key on
            // the calling screen receives it once that screen is started again.
            setFragmentResult("COUNTRY_CODE_CHANGED", bundleOf("COUNTRY_CODE" to it.code))
            viewModel.dispatcher.navigateBack()
        }
    }

    override fun observeViewModel() {
        // Each emission, whether the full list or a filtered one, replaces the adapter's content
        // entirely, followed by a full rebind.
        viewModel.countriesObservable.observe(this) { adapter.countries.clear(); adapter.countries.addAll(it); adapter.notifyDataSetChanged() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CountryCodeSelectorFragmentArgs.fromBundle(requireArguments()).also {
            // Parses the same arguments again, here to fill the view model's countryText from the
            // ISO code.
            viewModel.updateCountryText(it.isoCode, it.withPhoneNumberPrefix)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            countryCodeSelectorContent.text =
                getString(
                    when (CountryCodeSelectorFragmentArgs.fromBundle(requireArguments()).contentType) {
                        CountryContentType.LOGIN -> R.string.country_code_content_login
                        CountryContentType.REGISTER -> R.string.country_code_content_register
                        CountryContentType.DRIVING_LICENCE -> R.string.country_code_content_driving_licence
                        CountryContentType.PRIVATE_PROFILE -> R.string.country_code_content_private
                        CountryContentType.BUSINESS_PROFILE -> R.string.country_code_content_business
                    }
                )
            countryCodeSelectorRecycler.apply {
                adapter = this@CountryCodeSelectorFragment.adapter
                addItemDecoration(CustomDivider(0, R.dimen.triple_spacer))
            }
        }
    }
}
