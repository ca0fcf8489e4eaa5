/*
 * Binds the user's active bundles into rows, each with a title, an expiry line, a description and
 * an icon loaded with Glide. The fragment assigns bundles and bundleDefinitions, then calls
 * notifyDataSetChanged. Definitions are only a fallback, matched by bundleId, for a bundle without
 * its own name or description.
 */
package eu.cyrotix.ui.bundle

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.ui.databinding.ListBundlesBinding

internal class ActiveBundlesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var bundles: List<Bundle> = listOf()
    var bundleDefinitions = listOf<BundleDefinition>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ListBundlesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = bundles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // The cast holds because onCreateViewHolder only creates this ViewHolder.
            val item = bundles[position]

            binding.run {
                expireDateView.show()
                // Active rows hide the buy button and price, and every bind sets these states
                // again.
                buyButton.hide()
                priceView.hide()
                titleView.text = item.name ?: bundleDefinitions.find { it.bundleId == item.bundleId }?.name
                expireDateView.text = root.context.getString(
                    R.string.bundles_expires_at
                ) + " " + item.activeTo.toString("dd/MM/yyyy, HH:mm")
                distancePriceView.gravity = Gravity.START
                distancePriceView.text = item.description
                    ?: bundleDefinitions.find { it.bundleId == item.bundleId }?.description
                root.context.run {
                    Glide.with(root)
                        .load(item.icon)
                        .into(carImage)
                }
            }
        }
    }

    inner class ViewHolder(val binding: ListBundlesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
