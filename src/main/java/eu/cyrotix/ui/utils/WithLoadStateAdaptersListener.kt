package eu.cyrotix.ui.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class WithLoadStateAdaptersListener<VH : ViewHolder>(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val adapter: LoadStateAdapter<VH>,
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        // The loading flag is true only for LoadState.Loading. onError fires only for
        // LoadState.Error.
        onLoadingChanged(states.refresh is LoadState.Loading)
        (states.refresh as? LoadState.Error)?.run { onError(error) }

        // The setter compares with the shown state and signals the footer item's removal,
        // insertion or change.
        adapter.loadState = states.append
    }
}
