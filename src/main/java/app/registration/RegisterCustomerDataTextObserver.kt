/*
 * A text observer serves the customer-data form. caseId 4 validates the tax number, and other
 * caseIds only refresh the next button. For caseId 4, a blank number counts as verified and a
 * Polish number is checked locally and then autofilled. Other countries start a remote linkProfile
 * lookup. That lookup completes through RegisterCustomerDataCompletionAction case 1 and reports
 * errors to RegisterCustomerDataHandler. Each instance remembers its last lookup so a new edit can
 * drop it.
 */
package app.registration

import androidx.lifecycle.Observer
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import eu.cyrotix.ui.utils.PolishTaxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RegisterCustomerDataTextObserver(
        val viewModel: RegisterCustomerDataViewModel,
        val caseId: Int,
) : Observer<Any?> {
    /**
     * Holds the subscription of the latest remote lookup made by this instance; it is never reset
     * to null.
     */
    private var lookup: Disposable? = null

    override fun onChanged(text: Any?) {

        when (caseId) {
            4 -> {
                text as String?
                text?.let {
                    viewModel.resetErrorFlags()
                    // The previous lookup is removed from the view model's disposables before any
                    // new check begins.
                    lookup?.let { viewModel.disposables.remove(it) }

                    // A blank tax number is treated as verified, with no lookup.
                    if (it.isBlank()) {
                        viewModel.isCompanyVerified.setValue(true)
                    } else if (viewModel.businessCountryIsoCode.value == "PL") {
                        val result = PolishTaxUtils.isValidTaxNumber(it)
                        viewModel.isCompanyVerified.setValue(result)
                        if (result) {
                            viewModel.autofillCompanyDetails()
                        }
                    } else
                        viewModel.businessCountryIsoCode.value?.let { iso ->
                            lookup = viewModel.profilesRepository.linkProfile(it, iso)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            RegisterCustomerDataCompletionAction(viewModel, 1),
                                            RegisterCustomerDataHandler(
                                                    iso,
                                                    viewModel
                                            )
                                    )
                                    .also { viewModel.disposables.add(it) }
                        }
                    // This runs for every non-null text. A null text skips the whole branch,
                    // including this update.
                    viewModel.updateNextButtonState()
                }
            }
            else -> {
                // Other caseIds only check the type and ignore the text content.
                text as String?
                viewModel.updateNextButtonState()
            }
        }
    }
}
