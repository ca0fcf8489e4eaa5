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
        onLoadingChanged(states.a is LoadState.Loading)
        (states.a as? LoadState.Error)?.run { onError(error) }

        adapter.run {
            if (d != states.c) {
                val wasVisible = this.displayLoadStateAsItem(d)
                val isVisible = this.displayLoadStateAsItem(states.c)

                // Three cases, by whether the item shows before and after. If it shows in neither,
                // nothing is signalled.
                when {
                    wasVisible && !isVisible -> {
                        a_5.f(0, 1)
                    }
                    isVisible && !wasVisible -> {
                        a_5.e(0, 1)
                    }
                    wasVisible && isVisible -> {
                        h(0)
                    }
                }
                // Updated only after both visibility checks, so wasVisible reads the previous
                // state.
                d = states.c
            }
        }
    }
}
