/*
 * Shows a list of tariff positions that collapses to a two-item preview and expands to the full
 * list. Assigning tariff flattens every tariff's rentalTariff into tariffPositions, sorts them by
 * positionOnList and hands them to TariffAdapter. updateUI is the single place that maps
 * isExpanded, hideAll and tariffPositions onto the recycler's visibility and items, the toggle
 * text and the arrow rotation. A tap on the toggle area flips isExpanded, and Icepick saves and
 * restores that flag with the view state.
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
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ViewOfferBinding
import icepick.Icepick
import icepick.State

class OfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {
    val binding: ViewOfferBinding
    val adapter: TariffAdapter

    /**
     * Public field annotated for Icepick so it survives saveInstanceState; onRestoreInstanceState
     * re-runs updateUI to apply it.
     */
    @JvmField
    @State
    var isExpanded = false
    private var tariffs: List<Tariff>? = null
    var tariffPositions: List<TariffPosition> = emptyList()

    var doOnExpand: () -> Unit = {}
    /**
     * Only matters while collapsed: the expanded branch of updateUI ignores it.
     */
    var hideAll: Boolean = false
        set(value) {
            field = value
            updateUI()
        }

    private fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        updateUI()
    }

    /**
     * Example: tariffs holding positions 3,1 and 2 yield the list 1,2,3. Assigning null stores
     * null but keeps the previous positions and adapter items.
     */
    var tariff: List<Tariff>?
        get() = tariffs
        set(d) {
            tariffs = d
            if (d != null) {
                val tariffPositions = ArrayList<TariffPosition>()
                tariffs?.forEach {
                    tariffPositions.addAll(it.rentalTariff)
                }
                this.tariffPositions = tariffPositions.sortedBy { it.positionOnList }
                adapter.updateItem(this.tariffPositions)
                adapter.notifyDataSetChanged()
            }
            updateUI()
        }

    fun expand() {
        setExpanded(true)
    }

    fun updateUI() {
        val sceneRoot = this
        // Animates the visibility and content changes applied below.
        TransitionManager.beginDelayedTransition(sceneRoot, null)

        if (isExpanded) {
            adapter.updateItem(tariffPositions)
            binding.tariffRecycler.show()
            binding.offerShowHideText.text = context.getString(R.string.offer_hide_all_costs)
            binding.offerShowHideTriangle.rotation = 180f
        } else {
            if (!hideAll) {
                when {
                    // With positions 1 to 5 the collapsed preview shows 1 and 2; a single position
                    // is shown alone.
                    tariffPositions.isNotEmpty() -> {
                        // Collapsed: preview only the first two positions
                        val firstTwoOnList =
                            tariffPositions.sortedBy { it.positionOnList }.take(2)
                        if (firstTwoOnList == null) {
                            binding.tariffRecycler.hide()
                        } else {
                            binding.tariffRecycler.show()
                            adapter.updateItem(firstTwoOnList)
                        }
                    }
                    tariffPositions.isEmpty() -> {
                        binding.tariffRecycler.hide()
                    }
                }
            } else {
                binding.tariffRecycler.hide()
            }
            binding.offerShowHideText.text = context.getString(R.string.offer_show_all_costs)
            binding.offerShowHideTriangle.rotation = 0f
        }
        TransitionManager.beginDelayedTransition(sceneRoot)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
        updateUI()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewOfferBinding.inflate(inflater)
        adapter = TariffAdapter()

        addView(binding.root)

        // Runs with no positions and collapsed, so the list starts hidden with the show-all label.
        updateUI()

        binding.tariffRecycler.adapter = adapter
        binding.offerShowHideLayout.setOnSafeClickListener {
            // doOnExpand fires only on a tap that expands; expand() does not call it.
            setExpanded(!isExpanded)
            if (isExpanded) {
                doOnExpand()
            }
        }
    }
}
