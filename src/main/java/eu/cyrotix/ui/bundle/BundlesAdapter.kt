/*
 * Shows the bundle definitions the user does not yet own as rows with a price, a description, an
 * icon and a buy button that calls onBuyClick. The row list is recomputed on every call by
 * dropping any definition whose bundleId matches an owned bundle, and getItemCount and
 * onBindViewHolder both use that filtered list. Setting the three public vars does not notify the
 * adapter, so a change appears only once rows are redrawn.
 */
package eu.cyrotix.ui.bundle

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.ui.databinding.ListBundlesBinding

class BundlesAdapter(
    private val onBuyClick: (BundleDefinition) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at bind time, so rows already bound keep their old enabled state until they are bound
     * again.
     */
    var buyEnabled: Boolean = false

    var definitions: List<BundleDefinition> = listOf()

    var bundles: List<Bundle> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ListBundlesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getAvailableDefinitions()[position])
    }

    override fun getItemCount(): Int {
        return getAvailableDefinitions().size
    }

    // Definitions of bundles the user does not own yet
    fun getAvailableDefinitions(): List<BundleDefinition> {
        // Example: definitions with bundleId 1, 2 and 3 and one owned bundle with bundleId 2 give
        // [1, 3], so position 1 binds definition 3. Each call costs the number of definitions
        // times the number of bundles.
        return buildList {
            outer@ for (definition in definitions) {
                for (bundle in bundles) {
                    if (bundle.bundleId == definition.bundleId) {
                        continue@outer
                    }
                }
                this += definition
            }
        }
    }

    inner class ViewHolder(private val binding: ListBundlesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BundleDefinition) {
            // Every row is bound as a not-yet-owned bundle, with no expiry date and a visible buy
            // button.
            binding.expireDateView.hide()
            binding.buyButton.show()
            binding.buyButton.isEnabled = buyEnabled
            binding.titleView.text = item.name
            // gross is divided by 100 before formatting, so 1999 becomes 19.99.
            binding.priceView.text = binding.root.context.getString(
                R.string.common_pl_currency_value,
                item.gross / 100f,
            )
            binding.distancePriceView.gravity = Gravity.END
            binding.distancePriceView.text = "+ ${item.description}"
            Glide.with(binding.root)
                .load(item.icon)
                .into(binding.carImage)
            // The listener captures the item bound here, so a recycled row buys whatever
            // definition it was last bound to.
            binding.buyButton.setOnSafeClickListener {
                onBuyClick(item)
            }
        }
    }
}
