/*
 * Turns a list of failed car-condition codes into pages, each with a title, a message and a
 * picture, one page per code. The host sets items before it attaches the adapter.
 * onCreateViewHolder inflates the same error layout for every page, and onBindViewHolder fills its
 * title, message and image from the code at that position. Text is read through the bound view's
 * context, and images are loaded through Glide, tied to that view.
 */
package eu.cyrotix.ui.rental.error

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType.*
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.ListRentalEndingErrorBinding

/**
 * Uses a single view type: every page has the same layout and differs only in the text and image
 * chosen for its code.
 */
class RentalErrorAdapter : RecyclerView.Adapter<RentalErrorAdapter.ViewHolder>() {
    /**
     * A plain property with no change notification, so replacing it after the adapter is attached
     * to a RecyclerView does not redraw the pages; the fragment sets it before attaching.
     * Duplicates are kept, so a code listed twice yields two identical pages.
     */
    var items: List<FailureCarCommandConditionType> = emptyList()

    /**
     * One page per entry, so an empty list gives zero pages; the fragment substitutes UNKNOWN when
     * no codes arrive.
     */
    override fun getItemCount() = items.size

    /**
     * Holders are reused across positions, so each branch sets all three of title, message and
     * image; a branch that left one out would show the previous item's value on a recycled page.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until items.size, as reported by getItemCount.
        val item = items[position]

        with(holder.binding) {
            // There is one branch per enum constant, and several constants share content: IGNITION
            // and I_BUTTON both load the key image but use different text, and PARKING_MODE reuses
            // the handbrake strings and image.
            when (item) {
                CENTRAL_LOCK -> {
                    title.text = root.context.getString(R.string.rental_error_central_lock_title)
                    message.text = root.context.getString(R.string.rental_error_central_lock_message)
                    // Glide.with(root) ties the load to the view, and into(image) replaces any
                    // earlier request on that ImageView, so rebinding a holder does not leave a
                    // stale image arriving late.
                    Glide.with(root).load(R.drawable.ic_rental_error_left_front_door).into(image)
                }

                DRIVER_DOOR -> {
                    title.text = root.context.getString(R.string.rental_error_left_front_door_title)
                    message.text = root.context.getString(R.string.rental_error_left_front_door_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_left_front_door).into(image)
                }

                PASSENGER_DOOR -> {
                    title.text = root.context.getString(R.string.rental_error_right_front_door_title)
                    message.text = root.context.getString(R.string.rental_error_right_front_door_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_right_front_door).into(image)
                }

                REAR_LEFT_DOOR -> {
                    title.text = root.context.getString(R.string.rental_error_left_back_door_title)
                    message.text = root.context.getString(R.string.rental_error_left_back_door_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_left_back_door).into(image)
                }

                REAR_RIGHT_DOOR -> {
                    title.text = root.context.getString(R.string.rental_error_right_back_door_title)
                    message.text = root.context.getString(R.string.rental_error_right_back_door_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_right_back_door).into(image)
                }

                HANDBRAKE -> {
                    title.text = root.context.getString(R.string.rental_error_hand_break_title)
                    message.text = root.context.getString(R.string.rental_error_hand_break_message)
                    // eu.cyrotix.ui.R is the same class as the imported R, so this matches the other
                    // branches.
                    Glide.with(root).load(eu.cyrotix.ui.R.drawable.ic_rental_error_hand_break).into(image)
                }

                HOOD -> {
                    title.text = root.context.getString(R.string.rental_error_hood_title)
                    message.text = root.context.getString(R.string.rental_error_hood_message)
                    Glide.with(root).load(eu.cyrotix.ui.R.drawable.ic_rental_error_hood_open).into(image)
                }

                IGNITION -> {
                    title.text = root.context.getString(R.string.rental_error_starter_title)
                    message.text = root.context.getString(R.string.rental_error_starter_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_key).into(image)
                }

                I_BUTTON -> {
                    title.text = root.context.getString(R.string.rental_error_key_title)
                    message.text = root.context.getString(R.string.rental_error_key_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_key).into(image)
                }

                LIGHTS -> {
                    title.text = root.context.getString(R.string.rental_error_lights_title)
                    message.text = root.context.getString(R.string.rental_error_lights_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_lights).into(image)
                }

                GSM -> {
                    title.text = root.context.getString(R.string.rental_error_no_gsm_title)
                    message.text = root.context.getString(R.string.rental_error_no_gsm_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_gsm).into(image)
                }

                GPS -> {
                    title.text = root.context.getString(R.string.rental_error_no_gps_title)
                    message.text = root.context.getString(R.string.rental_error_no_gps_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_gps).into(image)
                }

                // RFID_1, RFID_2 and RFID_3 all map to the same fuel card title, message and
                // image, so the user sees no difference between them; for example, items [RFID_1,
                // RFID_3] give two identical pages.
                RFID_1 -> {
                    title.text = root.context.getString(R.string.rental_error_fuel_card_title)
                    message.text = root.context.getString(R.string.rental_error_fuel_card_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_fuel_card).into(image)
                }

                TRUNK -> {
                    title.text = root.context.getString(R.string.rental_error_trunk_title)
                    message.text = root.context.getString(R.string.rental_error_trunk_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_trunk_open).into(image)
                }

                RFID_2 -> {
                    title.text = root.context.getString(R.string.rental_error_fuel_card_title)
                    message.text = root.context.getString(R.string.rental_error_fuel_card_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_fuel_card).into(image)
                }

                RFID_3 -> {
                    title.text = root.context.getString(R.string.rental_error_fuel_card_title)
                    message.text = root.context.getString(R.string.rental_error_fuel_card_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_fuel_card).into(image)
                }

                // NO_CYROTIX_ZONE, RED_ZONE and WRONG_PLACE share the zone image and differ only in
                // text.
                NO_CYROTIX_ZONE -> {
                    title.text = root.context.getString(R.string.rental_error_not_cyrotix_zone_title)
                    message.text = root.context.getString(R.string.rental_error_not_cyrotix_zone_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_zone).into(image)
                }

                RED_ZONE -> {
                    title.text = root.context.getString(R.string.rental_error_red_zone_title)
                    message.text = root.context.getString(R.string.rental_error_red_zone_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_zone).into(image)
                }

                WRONG_PLACE -> {
                    title.text = root.context.getString(R.string.rental_error_wrong_place_title)
                    message.text = root.context.getString(R.string.rental_error_wrong_place_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_zone).into(image)
                }

                PARKING_MODE -> {
                    title.text = root.context.getString(R.string.rental_error_hand_break_title)
                    message.text = root.context.getString(R.string.rental_error_hand_break_message)
                    Glide.with(root).load(R.drawable.ic_rental_error_hand_break).into(image)
                }
                // Shown for the UNKNOWN code, which the fragment also supplies when no codes are
                // passed; it uses generic error strings rather than rental-specific ones.
                UNKNOWN -> {
                    title.text = root.context.getString(R.string.error_unknown_title)
                    message.text = root.context.getString(R.string.error_try_again)
                    Glide.with(root).load(eu.cyrotix.ui.R.drawable.ic_error).into(image)
                }
            }
        }
    }

    /**
     * Called only when no recycled holder is available; the content is filled in separately by
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated against parent so the root gets the parent's layout params, but with
        // attachToRoot false because RecyclerView adds the view itself and would fail on a view
        // that already has a parent.
        val binding = ListRentalEndingErrorBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches title, message and image directly;
     * the binding root is the item view handed to RecyclerView.
     */
    inner class ViewHolder(val binding: ListRentalEndingErrorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
