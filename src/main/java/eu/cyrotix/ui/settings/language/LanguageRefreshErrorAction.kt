package eu.cyrotix.ui.settings.language

/**
 * Retry for a failed refresh after a language change: reloads the data again.
 */
class LanguageRefreshErrorAction(private val viewModel: LanguageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshData()
    }
}
