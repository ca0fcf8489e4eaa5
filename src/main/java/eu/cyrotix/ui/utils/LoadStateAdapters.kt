package eu.cyrotix.ui.utils

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts footer after the list and drives both from the list's load states: the initial load's
 * loading flag and error go to the two callbacks, the append state to the footer.
 */
fun <T : Any, VH : RecyclerView.ViewHolder, FVH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.withLoadStateAdapters(
    onInitialLoader: (Boolean) -> Unit,
    handleError: (Throwable) -> Unit,
    footer: LoadStateAdapter<FVH>
): ConcatAdapter {
    addLoadStateListener(WithLoadStateAdaptersListener(onInitialLoader, handleError, footer))
    return ConcatAdapter(this, footer)
}
