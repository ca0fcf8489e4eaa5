package errorhandlers

import eu.cyrotix.ui.settings.language.LanguageRefreshErrorAction
import eu.cyrotix.ui.settings.language.LanguageViewModel
import io.reactivex.functions.Consumer

/**
 * Failed data reload after a language change: hides the loader and offers a retry of the reload.
 */
class RefreshErrorConsumer(private val viewModel: LanguageViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.loading.setValue(false)
        viewModel.showError(error, LanguageRefreshErrorAction(viewModel), null)
    }
}
