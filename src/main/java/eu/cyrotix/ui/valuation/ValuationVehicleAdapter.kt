/*
 * Shows vehicle metamodels one per item, each with an image, make and model, optional distance and
 * cost text, and left/right arrows that call back to the host. setVehicles supplies the items by
 * replacing the list and rebinding everything. location, distance and distanceVisible are read
 * only at bind time, and the aliases at the bottom write those same fields without notifying, so a
 * change made through them appears only after the next rebind. The arrows call onLeftClick and
 * onRightClick without a position, which leaves the host to track which item is showing.
 */
package eu.cyrotix.ui.valuation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListVehicleValuationBinding
import eu.cyrotix.ui.utils.appendCurrencySign

class ValuationVehicleAdapter(
        val onLeftClick: () -> Unit,
        val onRightClick: () -> Unit
) : RecyclerView.Adapter<ValuationVehicleAdapter.ViewHolder>() {
    internal var vehicles = listOf<VehicleMetamodel>()
    var location: String? = null
    var distance = 0
    var distanceVisible = true

    override fun getItemCount(): Int = vehicles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.run {
            val carModel = vehicles[position]
            binding.run {
                Glide.with(root).load(carModel.image).into(listVehicleOfferImage)
                listVehicleOfferVehicleName.text = "${carModel.make} ${carModel.model}"

                // A null or blank location hides the whole info group and also the distance line,
                // whatever distanceVisible says.
                val valuationInfoVisible = !location.isNullOrBlank()
                valuationInfoGroup.setVisible(valuationInfoVisible)

                listVehicleOfferDistance.setVisible(distanceVisible && valuationInfoVisible)
                // Texts are set only while visible, so a hidden view keeps whatever an earlier
                // binding of a recycled holder wrote.
                if (valuationInfoVisible) {
                    val distanceToDriveTitle = root.context.getString(R.string.valuation_distance_to_drive_info)
                    val distanceToDrive = root.context.getString(R.string.common_distance_km_no_digits, distance)
                    listVehicleOfferDistance.text = "$distanceToDriveTitle $distanceToDrive"
                    // orEmpty only satisfies the type, because this branch runs only when location
                    // is non-blank.
                    listVehicleOfferCost.text = root.context.appendCurrencySign(location.orEmpty())
                }

                // The first item hides its left arrow and the last hides its right one; in a
                // one-item list position 0 is also size - 1, so both arrows are hidden.
                listVehicleOfferLeft.setVisible(position != 0)
                listVehicleOfferRight.setVisible(position != vehicles.size - 1)

                listVehicleOfferLeft.setOnClickListener { onLeftClick() }
                listVehicleOfferRight.setOnClickListener { onRightClick() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ListVehicleValuationBinding.inflate(layoutInflater, parent, false))
    }

    inner class ViewHolder(
            val binding: ListVehicleValuationBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * notifyDataSetChanged rebinds every item, which also applies the current location, distance
     * and distanceVisible values.
     */
    fun setVehicles(newItems: List<VehicleMetamodel>) {
        this.vehicles = newItems
        notifyDataSetChanged()
    }

    /** The names the valuation callbacks use for the fields above. */
    var distanceKm: Int
        get() = distance
        set(value) {
            distance = value
        }
    /**
     * isEnabled reads and writes distanceVisible, so it governs only the distance line and not the
     * arrows or their clicks.
     */
    var isEnabled: Boolean
        get() = distanceVisible
        set(value) {
            distanceVisible = value
        }
    /**
     * filter stores into location, which is shown as cost text with a currency sign appended and
     * decides whether the info group is visible.
     */
    var filter: String?
        get() = location
        set(value) {
            location = value
        }
    /**
     * A read-only view of the current list; from outside this module, setVehicles is the only way
     * to replace it.
     */
    val vehicleMetamodels: List<VehicleMetamodel>
        get() = vehicles
}
