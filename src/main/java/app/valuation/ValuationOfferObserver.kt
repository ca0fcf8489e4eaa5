/*
 * Forwards LiveData updates to the valuation offer fragment, with one observer instance for each
 * observerId. Each id fixes the type its value is cast to and the view of
 * FragmentValuationOfferBinding that the fragment updates. Casts are unchecked, so an id paired
 * with LiveData of another type throws ClassCastException on the first update. Every id above 5
 * falls into the wash bonus branch.
 */
package app.valuation

import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.ui.databinding.FragmentValuationOfferBinding
import eu.cyrotix.ui.valuationOffer.ValuationOfferFragment

class ValuationOfferObserver(
    val fragment: ValuationOfferFragment,
    val observerId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.observerId) {
            // An Int value goes to setRangeText together with distanceText.
            0 -> {
                (value as Int).let {
                    (fragment.binding as FragmentValuationOfferBinding).distanceText.apply {
                        this@ValuationOfferObserver.fragment.setRangeText(this, it)
                    }
                }
            }
            // A Float value goes to setDistanceText together with durationText.
            1 -> {
                (value as Float).let {
                    (fragment.binding as FragmentValuationOfferBinding).durationText.apply {
                        this@ValuationOfferObserver.fragment.setDistanceText(this, it)
                    }
                }
            }
            // A null Coordinates value skips the update, leaving footerText unchanged.
            2 -> {
                (value as Coordinates?)?.let {
                    (fragment.binding as FragmentValuationOfferBinding).footerText.apply {
                        this@ValuationOfferObserver.fragment.setLocationName(this, it)
                    }
                }
            }
            3 -> {
                (value as String?).let {
                    // A null cost becomes an empty string, and this branch uses no binding view.
                    this.fragment.showCost(it.orEmpty())
                }
            }
            // The String value must be non-null here, unlike the cost branch.
            4 -> {
                (value as String).let {
                    (fragment.binding as FragmentValuationOfferBinding).titleText.apply {
                        this@ValuationOfferObserver.fragment.setTintColor(this, it)
                    }
                }
            }
            5 -> {
                (value as Boolean).let {
                    (fragment.binding as FragmentValuationOfferBinding).timeText.apply {
                        // The Boolean value is passed to applyRefuelBonus together with timeText.
                        this@ValuationOfferObserver.fragment.applyRefuelBonus(this, it)
                    }
                }
            }
            else -> {
                (value as Boolean).let {
                    (fragment.binding as FragmentValuationOfferBinding).vatText.apply {
                        // The Boolean value is passed to applyWashBonus together with vatText.
                        this@ValuationOfferObserver.fragment.applyWashBonus(this, it)
                    }
                }
            }
        }
    }
}
