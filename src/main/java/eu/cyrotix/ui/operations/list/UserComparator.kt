/*
 * A DiffUtil callback for the paged list. Rows count as the same item when their ids match. Their
 * contents count as unchanged when == (equals) holds for the two RentalOrReservation objects.
 */
package eu.cyrotix.ui.operations.list

import androidx.recyclerview.widget.DiffUtil

import eu.cyrotix.domain.models.RentalOrReservation

object UserComparator : DiffUtil.ItemCallback<RentalOrReservation>() {
    override fun areItemsTheSame(
        oldItem: RentalOrReservation,
        newItem: RentalOrReservation
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: RentalOrReservation,
        newItem: RentalOrReservation
    ): Boolean {
        return oldItem == newItem
    }
}
