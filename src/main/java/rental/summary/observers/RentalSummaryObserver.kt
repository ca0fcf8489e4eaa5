/*
 * Applies RentalSummaryViewModel values to a RentalSummaryFragment, one observer per LiveData,
 * with id selecting the target view. The coordinate-pair case does the most work. It loads a
 * static map for both points, fills the pickup and dropoff fields with raw coordinates and
 * requests addresses through geocoderHelper callbacks. It then also queries Geocoder directly and
 * overwrites the text with the first address line found.
 */
package rental.summary.observers

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.rental.summary.DropoffLocationCallback
import eu.cyrotix.ui.rental.summary.EndTimeLocationCallback
import eu.cyrotix.ui.rental.summary.RentalSummaryFragment
import eu.cyrotix.ui.rental.summary.SummaryChargeItem
import eu.cyrotix.ui.rental.summary.SummaryCostItem
import eu.cyrotix.ui.utils.appendCurrencySign
import java.io.IOException

class RentalSummaryObserver(val fragment: RentalSummaryFragment, val id: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (id) {
            0 -> {
                fragment.updateExpandState(data as Boolean)
            }
            1 -> {
                // The pair holds pickup, then dropoff; either point or the whole pair may be null.
                val time = data as Pair<Coordinates?, Coordinates?>?
                fragment.run {
                    time?.let {
                        // A null pair skips the map and all address work, and the map image is
                        // hidden below.
                        Glide.with(fragment).load(
                            MapUtils.instance.buildStaticMapUrl(
                                requireContext(),
                                it.first,
                                it.second
                            )
                        ).into(binding.imageView6)

                        // Coordinates are first written as "lat, lng" text, for example 52.1,
                        // 21.0, so each field shows something before any address is found.
                        try {
                            it.first?.let {
                                binding.pickupLocation.setText(
                                    it.latitude.toString() + ", " + it.longitude.toString()
                                )
                                geocoderHelper?.getAddressFromLocation(
                                    it.latitude,
                                    it.longitude,
                                    EndTimeLocationCallback(this, it)
                                )
                            }
                            it.second?.let {
                                binding.rentalSummaryDropoffValue.setText(
                                    it.latitude.toString() + ", " + it.longitude.toString()
                                )
                                geocoderHelper?.getAddressFromLocation(
                                    it.latitude,
                                    it.longitude,
                                    DropoffLocationCallback(this, it)
                                )
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }

                        // This second lookup asks Geocoder for at most one result per point on the
                        // thread that delivered the change. Any exception is caught and ignored,
                        // which leaves the text from the earlier step.
                        try {
                            val gcd = Geocoder(requireContext())
                            time?.let {
                                val address: MutableList<Address>?
                                address = it.first?.let { it1 ->
                                    gcd.getFromLocation(
                                        it1.latitude,
                                        it.first!!.longitude, 1
                                    )
                                }
                                // An empty or null result list leaves the coordinate text in
                                // place.
                                address?.firstOrNull()?.let {
                                    binding.pickupLocation.text = it.getAddressLine(0)
                                }

                                val address2: MutableList<Address>?
                                address2 = it.second?.let { it1 ->
                                    gcd.getFromLocation(
                                        it1.latitude,
                                        it.second!!.longitude, 1
                                    )
                                }
                                address2?.firstOrNull()?.let {
                                    binding.rentalSummaryDropoffValue.text = it.getAddressLine(0)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Visibility depends only on whether the pair is null, not on whether either
                    // point exists.
                    binding.imageView6.setVisible(time != null)
                }
            }
            2 -> {
                fragment.run {
                    // Cost rows here and charge rows in the next case replace the adapter contents
                    // whole and redraw every row.
                    costAdapter.items = data as List<SummaryCostItem>
                    costAdapter.notifyDataSetChanged()
                }
            }
            3 -> {
                fragment.run {
                    chargeAdapter.items = data as List<SummaryChargeItem>
                    chargeAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                fragment.run {
                    // With no attached context the call yields null, and the total text is
                    // cleared.
                    binding.totalCost.text = fragment.context?.appendCurrencySign((data as String))
                }
            }
            else -> {
                fragment.run {
                    // Any id from 5 upward loads the car image URL as a bitmap; a null URL is
                    // passed to Glide as it is.
                    Glide.with(fragment).asBitmap().load(data as String?).into(binding.carImage)
                }
            }
        }
    }
}
