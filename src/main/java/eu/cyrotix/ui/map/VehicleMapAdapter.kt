/*
 * A RecyclerView adapter that fills one vehicle card per entry of vehicles, using Glide for the
 * images and SpanHelper for the styled distance and range text. GeocoderHelper supplies the
 * address line asynchronously. Card buttons only forward the bound vehicle, or its position, to
 * the constructor callbacks. The public vars are read during binding only, and the adapter itself
 * never calls a notify method, so callers must notify after changing them.
 */
package eu.cyrotix.ui.map

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.fontStyleCreator
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.isColorFromBackendEnabled
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListVehicleMapBinding
import java.io.IOException
import kotlin.math.roundToInt

class VehicleMapAdapter(
    private val onReserveClick: (Vehicle<*>) -> Unit,
    private val onRentClick: (Vehicle<*>) -> Unit,
    private val onMoreClick: (Vehicle<*>) -> Unit,
    private val onDriveToClick: (Coordinates) -> Unit,
    private val onCalculatorClick: (Vehicle<*>) -> Unit,
    private val onCloseClick: () -> Unit,
    private val geocoderHelper: GeocoderHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Drives both getItemCount and binding, so after replacing it the caller must notify the
     * adapter for the list to change.
     */
    var vehicles: List<Vehicle<*>> = emptyList()
    var allVehicles: List<Vehicle<*>> = emptyList()
    /**
     * While non-null, every card bound afterwards shows a disabled reserve button.
     */
    var reservationId: String? = null
    /**
     * While non-null, every card bound afterwards shows a disabled confirm button and hides the
     * calculator and divider.
     */
    var rentalId: String? = null

    override fun getItemCount(): Int = vehicles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        holder as ViewHolder
        val car: Vehicle<*> = vehicles[position]
        val binding = holder.binding
        // A CarDetails model icon is preferred; when the vehicle is not CarDetails, or the icon is
        // null, car.image() is used instead.
        Glide.with(binding.root)
            .load((car as? CarDetails)?.metaModel?.carIcon ?: car.image())
            .into(binding.image)
        if (car is CarDetails) {
            Glide.with(binding.root)
                .load(AureolaResolver.buildAureolaUrl(car))
                .into(binding.imageTwo)
        }
        binding.regNumber.number = car.visibleIdentity

        // full car name
        binding.textOne.text = car.fullName()

        // car distance
        car.distance?.let {
            val distance = it.toFloat()
            binding.textTwo.show()
            // Values above 1000 are treated as kilometres and rounded. For example, 1500 gives
            // 1.5, which rounds to 2 km, while exactly 1000 stays as 1000 m.
            val (stringResource, formattedDistance) = if (distance > 1000) {
                val kilometers = (distance / 1000).roundToInt()
                Pair(R.string.common_distance_to_km, kilometers)
            } else {
                val meters = distance.roundToInt()
                Pair(R.string.common_distance_to_m, meters)
            }
            val distanceStr = binding.root.context.getString(stringResource, formattedDistance)
            val spanDistance = SpanHelper(distanceStr, binding.textTwo)
            // The style covers the text from the first occurrence of the number to the end of the
            // string, so any unit text after the number is styled too.
            spanDistance.addStyles(
                distanceStr.indexOf(formattedDistance.toString()),
                distanceStr.length,
                fontStyleCreator()
            )
            spanDistance.apply()
        } ?: binding.textTwo.hide()

        // car washing / refuel bonus
        if ((car as? CarDetails)?.washingBonus == true) {
            binding.imageFour.show()
        } else {
            binding.imageFour.hide()
        }
        if ((car as? CarDetails)?.refuelingBonus == true) {
            binding.imageFive.show()
        } else {
            binding.imageFive.hide()
        }

        // drive to action
        binding.buttonOne.setOnSafeClickListener {
            // Requires the vehicle to have a last position at click time, because the !! operator
            // throws on null.
            onDriveToClick(car.lastPosition()!!)
        }


        // more info action
        binding.buttonTwo.setOnSafeClickListener {
            onMoreClick(car)
        }

        // reservation action
        binding.reserveNowButton.setOnSafeClickListener {
            onReserveClick(car)
        }

        // start rent action
        binding.confirmButton.setOnSafeClickListener {
            onRentClick(car)
        }

        binding.calculator.setOnSafeClickListener {
            onCalculatorClick(car)
        }

        // Enabled state is recomputed on each bind, so a card only reflects a change in these IDs
        // once it is bound again.
        binding.reserveNowButton.isEnabled = reservationId == null
        binding.confirmButton.isEnabled = rentalId == null

        // The calculator button and divider are shown only while no rental is active.
        val actionListeners =
            listOf(binding.calculator, binding.divider)
        actionListeners.forEach {
            if (rentalId == null) it.show() else it.hide()
        }

        binding.imageThree.setOnSafeClickListener {
            onCloseClick()
        }

        // car group
        binding.textThree.text = car.metaModel.group.name

        // Group colours are applied only when the context flag allows backend colours.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (
            binding.root.context.isColorFromBackendEnabled()
        ) {
            binding.textThree.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(car.metaModel.group.groupColour))
        }

        // get car location
        try {
            // update view with initial address text
            holder.binding.textFour.show()
            // Raw coordinates appear right away and stay until the geocoder callback replaces
            // them.
            holder.binding.textFour.text = car.lastPosition()?.let {
                "${it.latitude}, ${it.longitude}"
            } ?: ""
            // Without a position the lookup is made for 0.0, 0.0, while the placeholder text stays
            // empty.
            val lat = car.lastPosition()?.latitude ?: 0.0
            val lon = car.lastPosition()?.longitude ?: 0.0

            geocoderHelper.getAddressFromLocation(
                latitude = lat,
                longitude = lon
            ) { list ->
                val address = list.firstOrNull()
                // Uses the first line of the first address. An empty list or a blank line falls
                // back to the coordinate text.
                val addressText = address?.getAddressLine(0).orEmpty().takeIf { it.isNotEmpty() }
                    ?: (car.lastPosition()?.let {
                        "${it.latitude}, ${it.longitude}"
                    } ?: "")

                holder.binding.textFour.text = addressText
            }
        } catch (e: IOException) {
            // An IOException or IndexOutOfBoundsException thrown by this call hides the location
            // line; the next bind shows it again.
            holder.binding.textFour.hide()
        } catch (e: IndexOutOfBoundsException) {
            holder.binding.textFour.hide()
        }
        // remaining range
        run {
            // Rounded to whole kilometres, for example 123.6 becomes 124, and then styled from the
            // number to the end of the string, like the distance.
            val range = car.remainingRange().roundToInt()
            val rangeText = binding.root.context.getString(R.string.common_range_km, range)
            val spanRange = SpanHelper(rangeText, binding.textFive)
            spanRange.addStyles(
                rangeText.indexOf(range.toString()),
                rangeText.length,
                fontStyleCreator()
            )
            spanRange.apply()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ListVehicleMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Returns null for positions at or past the end of the list; a negative position would still
     * throw.
     */
    fun getItem(position: Int): Vehicle<*>? =
        if (position < itemCount) vehicles[position] else null

    inner class ViewHolder(
        val binding: ListVehicleMapBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
