/*
 * Reacts to LiveData changes on an offer fragment. Kind 0 asks for location updates. Any other
 * kind treats the value as a rental id, posts it as the RENTAL_DONE fragment result and returns to
 * the home screen.
 */
package app.offer.observers

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.offer.BaseOfferFragment
import eu.cyrotix.ui.offer.OfferViewModel

class OfferNavigationObserver(private val fragment: BaseOfferFragment<*, *>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> requestLocationUpdates()
                else -> {
                    (value as String).let {
                        // RENTAL_FROM_RESERVATION is true only when the view model's coupon code
                        // is neither null nor empty.
                        setFragmentResult("RENTAL_DONE", bundleOf(
                                "RENTAL_ID" to it,
                                "RENTAL_FROM_RESERVATION" to (viewModel as OfferViewModel).couponCode.isNullOrEmpty().not()
                        ))
                        // With inclusive set to false, homeFragment stays on the stack as the top
                        // destination.
                        findNavController().popBackStack(R.id.homeFragment, false)
                    }
                }
            }
        }
    }
}
