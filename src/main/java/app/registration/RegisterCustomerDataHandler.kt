/*
 * Serves as either the error callback or the success callback of a company lookup, depending on
 * which public constructor built it. Both constructors take the same two arguments and differ only
 * in their order, which selects the kind. Each branch compares the stored string with current view
 * model state, so a result that no longer matches what the user has entered is ignored instead of
 * overwriting the form.
 */
package app.registration

import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import io.reactivex.functions.Consumer

// kind 0 handles a failed tax number check, any other kind fills the form from the fetched company details
class RegisterCustomerDataHandler private constructor(
        private val kind: Int,
        private val isoCode: String,
        private val viewModel: RegisterCustomerDataViewModel
) : Consumer<Any> {

    /**
     * Putting viewModel first selects kind 1, the company-details branch. Swapping the argument
     * order silently switches to the error handling branch.
     */
    constructor(viewModel: RegisterCustomerDataViewModel, isoCode: String) : this(1, isoCode, viewModel)

    /**
     * Putting isoCode first selects kind 0, the failed tax number branch.
     */
    constructor(isoCode: String, viewModel: RegisterCustomerDataViewModel) : this(0, isoCode, viewModel)

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                // In kind 0 the value must be a Throwable; anything else throws a
                // ClassCastException here.
                val e = t as Throwable
                if (e is TransportError && e.codeToApiError() == ApiError.TAX_NOT_VALID) {
                    // The failure only counts if the stored code still equals the selected
                    // business country. Otherwise the verified flag is left as it is.
                    if (isoCode == viewModel.businessCountryIsoCode.value) {
                        viewModel.isCompanyVerified.value = false
                        viewModel.updateNextButtonState()
                    }
                }
            }
            else -> {
                val company = t as CompanyDetails
                viewModel.refreshing.value = false
                // refreshing is cleared before this check, so a response for an older tax number
                // stops the spinner but does not touch the form.
                if (isoCode == viewModel.taxNumber.value) {
                    viewModel.companyName.value = company.name
                    viewModel.businessCountryIsoCode.value = company.address.country
                    // The country is selected only when the company address supplied a non-null
                    // country. isForPrivateProfile is cleared before onCountrySelected runs.
                    viewModel.businessCountryIsoCode.value?.let {
                        viewModel.isForPrivateProfile = false
                        viewModel.onCountrySelected(it, false)
                    }
                    // Missing address parts become empty strings, so the form fields never hold
                    // null.
                    viewModel.businessStreet.value = company.address.street ?: ""
                    viewModel.businessPostalCode.value = company.address.zipCode ?: ""
                    viewModel.businessCity.value = company.address.city ?: ""
                    viewModel.businessRegion.value = company.address.flatNumber ?: ""
                    viewModel.businessHouseNumber.value = company.address.streetNumber ?: ""
                    // Error flags are raised only for city, street and house number, and only when
                    // the lookup left them null or empty. The name and region errors are always
                    // cleared.
                    viewModel.showCityError.value = company.address.city.isNullOrEmpty()
                    viewModel.showFirstNameError.value = false
                    viewModel.showLastNameError.value = false
                    viewModel.showStreetError.value = company.address.street.isNullOrEmpty()
                    viewModel.showRegionError.value = false
                    viewModel.showHouseNumberError.value = company.address.streetNumber.isNullOrEmpty()
                    viewModel.isCompanyVerified.value = true
                }
            }
        }
    }
}
