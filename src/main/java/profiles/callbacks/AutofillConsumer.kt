/*
 * Applies the outcome of a company-details autofill to the profiles view model: mode 0 treats the
 * value as CompanyDetails and fills the business name and address, while other modes treat it as a
 * Throwable and show an error with a retry.
 */
package profiles.callbacks

import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.ui.profile.ProfilesViewModel
import io.reactivex.functions.Consumer

class AutofillConsumer(
        val viewModel: ProfilesViewModel,
        val keepExisting: Boolean,
        val mode: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                val details = value as CompanyDetails
                viewModel.refreshing.setValue(false)
                // With keepExisting true, an empty fetched value never replaces the current field;
                // the nullable address parts below follow the same rule and are also skipped when
                // null.
                if (!keepExisting || details.name.isNotEmpty())
                    viewModel.businessName.setValue(details.name)

                // Country is overwritten even when keepExisting is true, then read back so that
                // selectCountry gets the stored value only if it is non-null.
                viewModel.country.setValue(details.address.country)
                val country = viewModel.country.value
                if (country != null) {
                    viewModel.selectCountry(country, false)
                }

                val city = details.address.city
                if (city != null && (city.isNotEmpty() || !keepExisting)) {
                    viewModel.businessCity.setValue(city)
                }
                val streetNumber = details.address.streetNumber
                if (streetNumber != null && (streetNumber.isNotEmpty() || !keepExisting)) {
                    viewModel.businessStreetNumber.setValue(streetNumber)
                }
                val street = details.address.street
                if (street != null && (street.isNotEmpty() || !keepExisting)) {
                    viewModel.businessStreet.setValue(street)
                }
                val flatNumber = details.address.flatNumber
                if (flatNumber != null && (flatNumber.isNotEmpty() || !keepExisting)) {
                    viewModel.businessFlatNumber.setValue(flatNumber)
                }
                val zipCode = details.address.zipCode
                if (zipCode != null && (zipCode.isNotEmpty() || !keepExisting)) {
                    viewModel.businessZip.setValue(zipCode)
                }
                // These flags describe what the fetch returned, not what the fields now hold: with
                // keepExisting true and an empty fetched street, the old street stays but
                // hasStreet becomes false.
                viewModel.hasName.setValue(details.name.isNotEmpty())
                viewModel.hasCity.setValue(!details.address.city.isNullOrEmpty())
                viewModel.hasStreet.setValue(!details.address.street.isNullOrEmpty())
                viewModel.hasStreetNumber.setValue(!details.address.streetNumber.isNullOrEmpty())
                viewModel.hasFlatNumber.setValue(!details.address.flatNumber.isNullOrEmpty())
                viewModel.hasZip.setValue(!details.address.zipCode.isNullOrEmpty())
                viewModel.taxValid.setValue(true)
            }
            else -> {
                val throwable = value as Throwable
                // Marks the tax number invalid and refreshes state before the error is shown;
                // retry repeats the autofill with the same keepExisting flag.
                viewModel.taxValid.setValue(false)
                viewModel.refreshState()
                viewModel.refreshing.setValue(false)
                viewModel.showError(throwable, { viewModel.autofillData(keepExisting) }, null)
            }
        }
    }
}
