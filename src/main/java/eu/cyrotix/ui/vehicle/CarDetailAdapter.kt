/*
 * Turns a list of CarDetail values into RecyclerView rows, one text-and-icon row per entry.
 * onBindViewHolder picks a string resource and a drawable for each variant. Numeric variants pass
 * their number as a format argument, flag variants format with no argument, and Fuel shows its
 * type text unchanged. Every path ends in bindTextAndIcon, which writes into the row's inflated
 * binding.
 */
package eu.cyrotix.ui.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListCarDetailBinding

class CarDetailAdapter: RecyclerView.Adapter<CarDetailAdapter.ViewHolder>() {

    /**
     * Setting this does not refresh anything by itself, so callers call notifyDataSetChanged after
     * replacing the list.
     */
    var items: List<CarDetail> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Each variant of the sealed class has exactly one branch, so a new variant needs a
        // matching string and icon here.
        when (item) {
            is CarDetail.Distance -> holder.bindFormattedText(R.string.car_details_range, R.drawable.ic_car_range, item.range)
            is CarDetail.Doors -> holder.bindFormattedText(R.string.car_details_doors, R.drawable.ic_car_door, item.count)
            is CarDetail.PassengerSeats -> holder.bindFormattedText(R.string.car_details_seats, R.drawable.ic_passengers, item.count)
            CarDetail.AirCondition -> holder.bindFormattedText(R.string.car_details_air_condition, R.drawable.ic_air_condition)
            CarDetail.Key -> holder.bindFormattedText(R.string.car_details_key, R.drawable.ic_car_key)
            CarDetail.KidSeat -> holder.bindFormattedText(R.string.car_details_kid_seat, R.drawable.ic_car_kid_seat)
            CarDetail.TransmissionAutomatic -> holder.bindFormattedText(R.string.car_details_transmission_auto, R.drawable.ic_transmission_automatic)
            CarDetail.TransmissionManual -> holder.bindFormattedText(R.string.car_details_transmission_manual, R.drawable.ic_transmission_manual)
            is CarDetail.Fuel -> holder.bindTextAndIcon(item.type, R.drawable.ic_fuel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListCarDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ListCarDetailBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Flag variants leave arg as null, so getString receives one null format argument. String
         * formatting ignores surplus arguments, so strings without a placeholder are unaffected.
         */
        fun bindFormattedText(@StringRes textId: Int, @DrawableRes iconId: Int, arg: Int? = null) {
            bindTextAndIcon(binding.root.context.getString(textId, arg), iconId)
        }

        fun bindTextAndIcon(text: String, @DrawableRes iconId: Int) {
            binding.carDetailItem.text = text
            binding.carDetailItemImage.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, iconId)
            )
        }
    }

}
