/*
 * Bottom sheet for picking a country. When it is created, it reads its arguments and asks the view
 * model to prepare countries for the ISO code and prefix flag. It then observes the resulting list
 * and refills the adapter. A tap hides the keyboard, publishes the country code as a fragment
 * result and navigates back. The search hint depends on the content type.
 */
package eu.cyrotix.ui.country

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import app.ui.clicks.ViewActionListener
import countryselector.CountryCodeSheetShowListener

import eu.cyrotix.base.ui.data.CountryContentType
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogCountryCodeSelectorBinding

class CountryCodeSelectorDialog :
    BaseBottomSheetDialog<CountryCodeSelectorViewModel, DialogCountryCodeSelectorBinding>(
        CountryCodeSelectorViewModel::class
    ) {
    override val layoutId = eu.cyrotix.ui.R.layout.dialog_country_code_selector

    /**
     * The adapter is lazy, so the arguments are read when it is first used rather than at
     * construction, when the fragment has no bundle attached yet.
     */
    val adapter: CountryCodeSelectorAdapter by lazy {
        val arguments = CountryCodeSelectorDialogArgs.fromBundle(requireArguments())
        CountryCodeSelectorAdapter(arguments.withPhoneNumberPrefix) { country ->
            hideKeyboard()
            // Listeners must use the same request key "COUNTRY_CODE_CHANGED" and bundle key
            // "COUNTRY_CODE".
            setFragmentResult(
                "COUNTRY_CODE_CHANGED", bundleOf(
                    "COUNTRY_CODE" to country.code
                )
            )

            // The result is set before navigating back, so it is already stored when the sheet
            // leaves.
            viewModel.dispatcher.navigateBack()
        }
    }

    override fun observeViewModel() {
        // Each emission replaces the whole list, and notifyDataSetChanged then rebinds every
        // visible row.
        viewModel.countriesObservable.observe(this) { countries ->
            adapter.countries.clear()
            adapter.countries.addAll(countries)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = CountryCodeSelectorDialogArgs.fromBundle(requireArguments())

        // This runs in onCreate, before any view exists, so loading can start ahead of the layout.
        viewModel.updateCountryText(
            arguments.isoCode,
            arguments.withPhoneNumberPrefix
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BUSINESS_PROFILE gets the company country hint, and every other content type gets the
        // general country hint.
        binding.searchLayout.hint = getString(
            when (CountryCodeSelectorDialogArgs.fromBundle(requireArguments()).contentType) {
                CountryContentType.BUSINESS_PROFILE -> eu.cyrotix.ui.R.string.register_customer_data_company_country
                else -> {
                    eu.cyrotix.ui.R.string.register_customer_data_country
                }
            }
        )

        binding.closeButton.setOnClickListener(ViewActionListener(this))

        binding.recyclerView.adapter = adapter

        // If the dialog is null at this point, no show listener is set.
        dialog?.setOnShowListener(CountryCodeSheetShowListener(this))

    }
}
