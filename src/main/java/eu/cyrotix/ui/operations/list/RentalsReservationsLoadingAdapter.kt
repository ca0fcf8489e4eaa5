/*
 * A Paging load-state adapter that shows one loader row. The progress bar is visible only while
 * loading, the retry button only after an error, and both are hidden when not loading. The retry
 * callback from the constructor is handed to every holder it creates, and the button invokes it.
 */
package eu.cyrotix.ui.operations.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import eu.cyrotix.ui.databinding.ListLoaderBinding

class RentalsReservationsLoadingAdapter(
    private val onRetry: () -> Unit
) : LoadStateAdapter<RentalsReservationsLoadingAdapter.LoaderViewHolder>() {
    override fun onBindViewHolder(
        holder: LoaderViewHolder,
        loadState: LoadState
    ) {
        holder.loaderView.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.loaderView.retryButton.visibility = if(loadState !is LoadState.Error) View.GONE else View.VISIBLE
        // The listener is set on every bind, so a recycled holder always calls its own onRetry.
        holder.loaderView.retryButton.setOnClickListener { holder.onRetry() }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoaderViewHolder {
        val binding = ListLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoaderViewHolder(binding, onRetry)
    }

    class LoaderViewHolder(
        val loaderView: ListLoaderBinding,
        val onRetry: () -> Unit
    ) : RecyclerView.ViewHolder(loaderView.root)
}
