package taxlookup

import eu.cyrotix.ui.profile.ProfilesViewModel
import io.reactivex.functions.Action

/**
 * The tax number passed the server check for its country: marks it valid and refreshes the form.
 */
class TaxLookupConsumer(private val viewModel: ProfilesViewModel) : Action {
    override fun run() {
        viewModel.taxValid.setValue(true)
        viewModel.refreshState()
    }
}
