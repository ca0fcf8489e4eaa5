/*
 * Shows a paged list of rentals and reservations as cards, where each row binds its vehicle, cost,
 * dates and service-type badges and tapping the row calls the supplied listener. Rows other than
 * reservations also get a static map image, which Glide loads from start and end coordinates and
 * clears when the row is recycled.
 */
package eu.cyrotix.ui.operations.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.ui.databinding.ListRentalBinding
import eu.cyrotix.ui.map.MapUtils

class RentalsReservationsAdapter(
    val onClickListener: (RentalOrReservation) -> Unit
): PagingDataAdapter<RentalOrReservation, RecyclerView.ViewHolder>(UserComparator) {

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_rental,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            // For a position whose page has not loaded yet, getItem returns null and the row is
            // left unbound.
            getItem(position)?.let { rentalOrReservation ->
                root.setOnClickListener { onClickListener(rentalOrReservation) }
                // Clips the map image to the view's outline, which is the shape of its background.
                map.clipToOutline = true

                regNumber.number = rentalOrReservation.registrationNumber
                carName.text = rentalOrReservation.model
                cost.text = root.context.getString(
                    R.string.common_pl_currency_value,
                    rentalOrReservation.cost.toFloat() / 100
                )
                // Each branch sets both badges, because a recycled row still carries the
                // visibility set for its previous item.
                when(rentalOrReservation.serviceType) {
                    RentalOrReservation.ServiceType.RENTAL -> {
                        listRentalRentalType.show()
                        listRentalReservationType.hide()
                    }
                    RentalOrReservation.ServiceType.RESERVATION -> {
                        listRentalRentalType.hide()
                        listRentalReservationType.show()
                    }
                    RentalOrReservation.ServiceType.RENTAL_WITH_RESERVATION -> {
                        listRentalRentalType.show()
                        listRentalReservationType.show()
                    }
                    else -> {}
                }
                // Any profile type other than PRIVATE is shown with the business label.
                profileType.text = root.context.getString(if (rentalOrReservation.profileType == ProfileType.PRIVATE)
                    R.string.common_private else R.string.common_business)

                // A null date leaves the text empty.
                dateStart.text = rentalOrReservation.dateFrom?.toLocalDateTime()?.toString("dd/MM/yyyy")
                dateEnd.text = rentalOrReservation.dateTo?.toLocalDateTime()?.toString("dd/MM/yyyy")

                timeEnd.text = rentalOrReservation.dateTo?.toLocalDateTime()?.toString("HH:mm")

                // Reservations have no route yet, so no map preview is loaded for them
                if(rentalOrReservation.serviceType != RentalOrReservation.ServiceType.RESERVATION)
                    // A missing latitude or longitude falls back to DEFAULT_VALUE, which is 0.0 as
                    // a double.
                    Glide.with(root).load(
                        MapUtils.buildStaticMapUrl(
                            root.context, Coordinates(
                                rentalOrReservation.startPlaceLat ?: ViewHolder.DEFAULT_VALUE.toDouble(), rentalOrReservation.startPlaceLng ?: ViewHolder.DEFAULT_VALUE.toDouble()
                            ),
                            Coordinates(rentalOrReservation.endPlaceLat ?: ViewHolder.DEFAULT_VALUE.toDouble(), rentalOrReservation.endPlaceLng ?: ViewHolder.DEFAULT_VALUE.toDouble())
                        )
                    ).into(map)
            }
        }
    }

    /**
     * Cancels any pending load and removes the image, so a reused row (for example a reservation,
     * which loads no new map) does not show the previous item's map.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        Glide.with((holder as ViewHolder).binding.root).clear((holder).binding.map)
    }

    class ViewHolder(val binding: ListRentalBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
