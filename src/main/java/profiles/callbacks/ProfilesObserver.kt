/*
 * Reacts to changes in the profile form fields: the tax-number observer validates the number and
 * may start an autofill or a remote lookup, while the observers of every other mode only refresh
 * the view model state.
 */
package profiles.callbacks

import androidx.lifecycle.Observer
import eu.cyrotix.ui.profile.ProfilesViewModel
import eu.cyrotix.ui.utils.PolishTaxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.rx.ResultHandler
import taxlookup.TaxLookupConsumer

class ProfilesObserver(
        val viewModel: ProfilesViewModel,
        val mode: Int
) : Observer<Any?> {

    /**
     * The remote lookup this observer last started, kept so that the next tax-number change can
     * remove it from the view model's disposables before acting.
     */
    private var lookup: Disposable? = null


    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // A null tax number is ignored, which skips even the state refresh.
                val taxNumber = t as String?
                if (taxNumber != null) {
                    lookup?.let { viewModel.disposables.remove(it) }
                    // A blank number counts as valid and starts no check.
                    if (taxNumber.isBlank()) {
                        viewModel.taxValid.setValue(true)
                    } else if (viewModel.country.value == "PL") {
                        val valid = PolishTaxUtils.isValidTaxNumber(taxNumber)
                        viewModel.taxValid.setValue(valid)
                        // Starting with pendingCheck at 1 from loading, the first autofill here
                        // passes true and leaves the counter at 0; a later one passes false.
                        if (valid && viewModel.hasName.value != true) {
                            // Keeps existing data while the counter set on loading is still pending
                            viewModel.autofillData(viewModel.pendingCheck-- != 0)
                        }
                    } else {
                        // Outside PL, the number is checked remotely against the selected country,
                        // with results handled on the main thread.
                        val taxCountry = viewModel.country.value
                        if (taxCountry != null) {
                            lookup = viewModel.profilesRepository.linkProfile(taxNumber, taxCountry)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(TaxLookupConsumer(viewModel), ResultHandler(taxCountry, viewModel))
                                    .also { viewModel.disposables.add(it) }
                        }
                    }
                    viewModel.onTaxNumberChanged()
                    viewModel.refreshState()
                }
            }
            1 -> {
                viewModel.refreshState()
            }
            2 -> {
                viewModel.refreshState()
            }
            3 -> {
                viewModel.refreshState()
            }
            4 -> {
                viewModel.refreshState()
            }
            5 -> {
                viewModel.refreshState()
            }
            else -> {
                viewModel.refreshState()
            }
        }
    }
}
