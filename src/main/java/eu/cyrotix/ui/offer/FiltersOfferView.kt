/*
 * Collapsible panel that shows one flat, ordered list of tariff positions in a RecyclerView behind
 * a show/hide header. Clicking the header flips isExpanded and redraws the header text, arrow
 * rotation and divider through refreshExpansion. The expand callback fires only when the panel
 * opens. Assigning tariff pushes a flattened, sorted list to the adapter, and Icepick keeps
 * isExpanded across state save and restore.
 */
package eu.cyrotix.ui.offer

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.TariffPosition
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.invisible
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewOfferFiltersBinding
import icepick.Icepick
import icepick.State

class FiltersOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {


    /**
     * Inflated without a parent and then attached by addView in init.
     */
    private val binding: ViewOfferFiltersBinding =
        ViewOfferFiltersBinding.inflate(LayoutInflater.from(context))
    private var doOnExpandCallback: (() -> Unit) = {}

    private val adapter = TariffAdapter()

    /**
     * Icepick restores this field directly, which bypasses setExpanded, so onRestoreInstanceState
     * must call refreshExpansion itself to redraw the header.
     */
    @JvmField
    @State
    var isExpanded = false

    init {
        addView(binding.root)
        refreshExpansion()
        binding.tariffRecycler.adapter = adapter

        binding.offerShowHideLayout.setOnSafeClickListener {
            setExpanded(!isExpanded)

            // Read after the toggle, so the callback runs when the panel opens and not when it
            // closes.
            if (isExpanded) doOnExpandCallback()
        }
    }

    private fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        refreshExpansion()
    }

    private fun refreshExpansion() {
        // The transition begun here is ended by endTransitions before this method returns.
        TransitionManager.beginDelayedTransition(this, null)

        if (isExpanded) {
            binding.tariffRecycler.show()
            binding.offerShowHideText.text = context.getString(R.string.filter_hide_tariff)
            binding.offerShowHideTriangle.rotation = 180f
            binding.offerHideLine.invisible()
        } else {
            binding.tariffRecycler.hide()
            binding.offerShowHideText.text = context.getString(R.string.filter_show_tariff)
            binding.offerShowHideTriangle.rotation = 0f
            binding.offerHideLine.show()
        }

        TransitionManager.endTransitions(this)
    }

    override fun onSaveInstanceState(): Parcelable? =
        Icepick.saveInstanceState(this, super.onSaveInstanceState())

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
        refreshExpansion()
    }

    var tariff: List<Tariff>? = null
        set(value) {
            field = value

            // A null list leaves the adapter showing its previous items.
            value?.run {
                val tariffs = mutableListOf<TariffPosition>()
                value.forEach {
                    tariffs.addAll(it.rentalTariff)
                }

                // Positions from all tariffs are merged and then sorted by positionOnList.
                // sortedBy is stable, so ties keep tariff order. For example, tariff A with
                // positions 2 and 0 and tariff B with 1 give 0 (A), 1 (B), 2 (A).
                adapter.updateItem(tariffs.sortedBy { it.positionOnList })
            }
        }

    /**
     * Replaces any earlier callback; the default callback does nothing.
     */
    fun setDoOnExpand(execute: () -> Unit) {
        doOnExpandCallback = execute
    }
}
