/*
 * Applies Rx results for the business profile screen to its view model, and kind decides how the
 * incoming value is cast and used. Kind 0 takes a BusinessProfile, stores its id and navigates to
 * the add-business-card prompt. Kind 1 reports a failure with a retry of onNextClick. Kind 2 picks
 * the default country from a country list, and kind 3 fills the form from CompanyDetails. Any
 * other kind handles an autofill failure. Every branch casts without checking, so a value of the
 * wrong type for its kind throws ClassCastException.
 */
package app.business.profile

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import io.reactivex.functions.Consumer
import java.util.Locale

class BusinessProfileConsumer(
    val viewModel: BusinessProfileViewModel,
    val kind: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                t as BusinessProfile
                viewModel.refreshing.setValue(false)
                // The !! throws NullPointerException when the profile has no id, and by then
                // refreshing has already been cleared.
                viewModel.errorMessage.setValue(t.id!!)
                val value = t.id!!

                viewModel.dispatcher.toAskForAddBusinessCard(R.id.homeFragment, value)
            }

            1 -> {
                val e = t as Throwable
                viewModel.refreshing.setValue(false)
                // The retry lambda calls onNextClick again, and no second action is given.
                viewModel.showError(e, { viewModel.onNextClick() }, null)
            }

            2 -> {
                t as List<Country>

                // first throws NoSuchElementException when nothing matches. The default locale's
                // country is used, or "PL" when the locale has no country, so with an empty locale
                // country a list containing PL selects PL.
                t.first {
                    it.code == Locale.getDefault().country.ifEmpty { "PL" }
                }.let {
                    viewModel.countryCodeData.setValue(it.code)
                    // For code "DE" and displayName "Germany" the label is the toFlagEmoji result
                    // for "DE", a space, then "DE - Germany".
                    viewModel.countryLabel.setValue("${it.code.toFlagEmoji()} ${it.code} - ${it.displayName}")
                }
            }

            3 -> {
                t as CompanyDetails

                viewModel.refreshing.setValue(false)
                viewModel.companyName.setValue(t.name)
                viewModel.countryCodeData.setValue(t.address.country)
                // selectCountry is skipped when the stored country is null, and its second
                // argument is false here.
                viewModel.countryCodeData.getValue()?.let { viewModel.selectCountry(it, false) }
                viewModel.street.setValue(t.address.city ?: "")
                viewModel.houseNumber.setValue(t.address.streetNumber ?: "")
                viewModel.city.setValue(t.address.street ?: "")
                viewModel.addressExtra.setValue(t.address.flatNumber ?: "")
                viewModel.zipCode.setValue(t.address.zipCode ?: "")
                // autofillDone becomes true only for a non-empty name.
                // BusinessProfileViewModelObserver reads this flag to decide whether a valid
                // Polish tax number still triggers autofillData.
                viewModel.autofillDone.setValue(t.name.isNotEmpty())
                viewModel.companyNameError.setValue(!t.address.city.isNullOrEmpty())
                viewModel.taxNumberError.setValue(!t.address.street.isNullOrEmpty())
                viewModel.zipCodeError.setValue(!t.address.streetNumber.isNullOrEmpty())
                viewModel.streetError.setValue(!t.address.flatNumber.isNullOrEmpty())
                viewModel.houseNumberError.setValue(!t.address.zipCode.isNullOrEmpty())
                viewModel.termsAccepted.setValue(true)
            }

            else -> {
                val e = t as Throwable
                // On autofill failure, termsAccepted is cleared and validity is recomputed before
                // the error appears. Its retry runs autofillData again.
                viewModel.termsAccepted.setValue(false)
                viewModel.updateFormValidity()
                viewModel.refreshing.setValue(false)
                viewModel.showError(e, { viewModel.autofillData() }, null)
            }
        }

    }
}
