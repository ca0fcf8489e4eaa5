/*
 * A consumer handles registration-form results, and caseId selects the handler. Case 0 receives
 * the country list and preselects Poland for both the private and business country fields. Case 1
 * handles sign-up errors: it logs them to analytics and offers onNextClick as the retry. Any other
 * caseId handles a failed company autofill: it marks the company unverified and offers
 * autofillCompanyDetails as the retry. Both error cases stop refreshing before showing the error.
 */
package app.registration

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import io.reactivex.functions.Consumer

class RegisterCustomerDataResultConsumer(
        val viewModel: RegisterCustomerDataViewModel,
        val caseId: Int
) : Consumer<Any> {
    override fun accept(country:Any) {

        when(caseId){
            1->{
                country as Throwable

                viewModel.analytics.logSignUpError(country)
                viewModel.refreshing.setValue(false)
                viewModel.showError(
                        country,
                        { viewModel.onNextClick() },
                        null
                )
            }
            0->{
                @Suppress("UNCHECKED_CAST")
                country as List<Country>
                // Only the first entry with code "PL" is used; if none exists, no field is set.
                val poland = country.firstOrNull { it.code == "PL" }
                poland?.let {
                    viewModel.privateCountryIsoCode.setValue(it.code)
                    viewModel.businessCountryIsoCode.setValue((it.code))
                    // The display name is the code's flag emoji, a space and the country's
                    // displayName, and the same value goes to both fields.
                    viewModel.privateCountryName.setValue(
                        "${
                            it.code.toFlagEmoji()
                        } ${it.displayName}"
                    )
                    viewModel.businessCountryName.setValue(
                        "${
                            it.code.toFlagEmoji()
                        } ${it.displayName}"
                    )
                }
            }else->{
                country as Throwable
                // Marking the company unverified before updateNextButtonState lets the button
                // state reflect the failure.
                viewModel.isCompanyVerified.setValue(false)
                viewModel.updateNextButtonState()
                viewModel.refreshing.setValue(false)
                viewModel.showError(
                        country,
                        { viewModel.autofillCompanyDetails() },
                        null
                )
            }
        }

    }
}
