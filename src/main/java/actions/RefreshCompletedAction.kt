package actions

import eu.cyrotix.ui.settings.language.LanguageViewModel
import io.reactivex.functions.Action

/**
 * End of the data reload after a language change: hides the loader.
 */
class RefreshCompletedAction(private val viewModel: LanguageViewModel) : Action {
    override fun run() {
        viewModel.loading.setValue(false)
    }
}
