/*
 * Observes business profile form fields and keeps validation in step with them. Kind 0 handles tax
 * number changes. It first removes any earlier lookup, then accepts, validates or looks up the
 * number by country, and finally clears errors and recomputes validity. Every other kind only
 * recomputes validity. lookup belongs to this observer instance, so only the request it started
 * last is removed on the next change.
 */
package app.business.profile

import androidx.lifecycle.Observer
import app.observers.TaskDispatcher
import app.rx.ResultHandler
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import eu.cyrotix.ui.utils.PolishTaxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class BusinessProfileViewModelObserver(
    val viewModel: BusinessProfileViewModel,
    val kind: Int
) : Observer<Any?> {

    private var lookup: Disposable? = null

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val tax = t as String?
                if (tax == null) return
                lookup?.let { viewModel.disposables.remove(it) }

                // A blank number is accepted. A Polish number is checked locally, and autofillData
                // runs only if it is valid and autofill has not already succeeded. So a valid
                // number after a successful autofill only sets termsAccepted.
                if (tax.isBlank()) {
                    viewModel.termsAccepted.setValue(true)
                } else if (viewModel.countryCodeData.getValue() == "PL") {
                    val valid = PolishTaxUtils.isValidTaxNumber(tax)
                    viewModel.termsAccepted.setValue(valid)
                    if (valid && viewModel.autofillDone.getValue() != true) {
                        viewModel.autofillData()
                    }
                } else {
                    val code = viewModel.countryCode.getValue()

                    // This reads countryCode, not the countryCodeData checked for PL above. When
                    // countryCode is null, no lookup starts.
                    if (code != null) {
                        // Results arrive on the main thread. The subscription is added to
                        // viewModel.disposables and kept in lookup so the next change can remove
                        // it.
                        lookup = viewModel.profilesRepository.linkProfile(tax, code)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(TaskDispatcher(viewModel), ResultHandler(code, viewModel))
                            .also { viewModel.disposables.add(it) }
                    }
                }

                viewModel.clearErrors()
                viewModel.updateFormValidity()
            }

            1, 2, 3, 4 -> {
                viewModel.updateFormValidity()
            }

            else -> {
                viewModel.updateFormValidity()
            }
        }
    }
}
