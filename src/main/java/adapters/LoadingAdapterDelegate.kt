/*
 * Adapter delegate that shows every UuidMessage in a Message2 list as a loading row. It claims
 * those items, inflates a progress layout, wraps it in a ProgressFrameBinding and hands that to
 * LoadingViewHolder, which tints the spinner. Binding does nothing because the row shows no item
 * data.
 */
package adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.ProgressFrameBinding
import eu.cyrotix.ui.R
import app.ui.images.LayoutInflaterHelper
import app.gallery.Message2
import app.gallery.Message2.UuidMessage

class LoadingAdapterDelegate : AbsListItemAdapterDelegate<UuidMessage, Message2, LoadingViewHolder>() {

    override fun isForViewType(item: Message2, items: MutableList<Message2>, position: Int): Boolean {
        return item is UuidMessage
    }

    override fun onBindViewHolder(item: UuidMessage, holder: LoadingViewHolder, payloads: MutableList<Any>) {
        //no op
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder {
        val view = LayoutInflaterHelper.from(parent)
            .inflate(R.layout.priledex_chat_item_loading, parent, false)
        // The ProgressBar is looked up by ID by hand. If the layout has no loadingView, this
        // throws at once, naming the resource, instead of building a holder around a null view.
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loadingView)
            )
        // The cast requires the inflated root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return LoadingViewHolder(
            parent.context,
            ProgressFrameBinding(view as FrameLayout, progress)
        )
    }

}
