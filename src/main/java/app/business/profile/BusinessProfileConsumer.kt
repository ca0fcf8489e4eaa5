package app.business.profile

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.CompanyDetails
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import io.reactivex.functions.Consumer
import java.util.Locale

/**
 * kind selects the payload. 0 is a saved BusinessProfile, 2 a country list and 3 company details.
 * 1 and any kind above 3 are a Throwable.
 */
class BusinessProfileConsumer(
    val viewModel: BusinessProfileViewModel,
    val kind: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                t as BusinessProfile
                viewModel.refreshing.j(false)
                // The id must be non-null; a null id throws here, after refreshing has already
                // been cleared.
                viewModel.errorMessage.j(t.id!!)
                val value = t.id!!

                viewModel.dispatcher.navigateToTab(R.id.homeFragment, value)
            }

            1 -> {
                val e = t as Throwable
                viewModel.refreshing.j(false)
                viewModel.showError(e, { viewModel.onNextClick() }, null)
            }

            2 -> {
                t as List<Country>

                // Matches the device country, or "PL" when the locale has none. first throws
                // NoSuchElementException if the list has no such code.
                t.first {
                    it.code == Locale.getDefault().country.ifEmpty { "PL" }
                }.let {
                    viewModel.countryCodeData.j(it.code)
                    viewModel.countryLabel.j("${it.code.toFlagEmoji()} ${it.code} - ${it.displayName}")
                }
            }

            3 -> {
                t as CompanyDetails

                viewModel.refreshing.j(false)
                viewModel.companyName.j(t.name)
                viewModel.countryCodeData.j(t.address.country)
                // selectCountry gets the code just written, so it runs only when the address
                // country is non-null.
                viewModel.countryCodeData.d()?.let { viewModel.selectCountry(it, false) }
                viewModel.street.j(t.address.city ?: "")
                viewModel.houseNumber.j(t.address.streetNumber ?: "")
                viewModel.city.j(t.address.street ?: "")
                viewModel.addressExtra.j(t.address.flatNumber ?: "")
                viewModel.zipCode.j(t.address.zipCode ?: "")
                viewModel.autofillDone.j(t.name.isNotEmpty())
                viewModel.companyNameError.j(!t.address.city.isNullOrEmpty())
                viewModel.taxNumberError.j(!t.address.street.isNullOrEmpty())
                viewModel.zipCodeError.j(!t.address.streetNumber.isNullOrEmpty())
                viewModel.streetError.j(!t.address.flatNumber.isNullOrEmpty())
                viewModel.houseNumberError.j(!t.address.zipCode.isNullOrEmpty())
                viewModel.termsAccepted.j(true)
            }

            else -> {
                // On failure, the terms flag is reset before validity is re-evaluated, and the
                // retry action runs autofillData again.
                val e = t as Throwable
                viewModel.termsAccepted.j(false)
                viewModel.updateFormValidity()
                viewModel.refreshing.j(false)
                viewModel.showError(e, { viewModel.autofillData() }, null)
            }
        }

    }
}
