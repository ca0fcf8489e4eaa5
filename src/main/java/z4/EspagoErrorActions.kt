package z4

import eu.cyrotix.ui.espago.EspagoViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

/** Closing the card page's error leaves the card page. */
internal class EspagoErrorDismissAction(private val viewModel: EspagoViewModel) : () -> Unit {
    override fun invoke() = viewModel.dispatcher.navigateBack()
}

/** After a timeout the card page is loaded again, for the same profile. */
internal class EspagoTimeoutRetryAction(private val viewModel: EspagoViewModel) : () -> Unit {
    override fun invoke() = viewModel.dispatcher.reloadEspago(viewModel.isBusiness, viewModel.waitForPush)
}

internal class EspagoTimeoutDismissAction(private val dispatcher: NavigationDispatcher) : () -> Unit {
    override fun invoke() = dispatcher.navigateBack()
}

/** After a failed registration the card page is loaded again, for the same profile. */
internal class EspagoFailureRetryAction(private val viewModel: EspagoViewModel) : () -> Unit {
    override fun invoke() = viewModel.dispatcher.reloadEspago(viewModel.isBusiness, viewModel.waitForPush)
}

internal class EspagoFailureDismissAction(private val dispatcher: NavigationDispatcher) : () -> Unit {
    override fun invoke() = dispatcher.navigateBack()
}
