/*
 * Serves five different screens as one LiveData observer, with its behaviour chosen by a kind code
 * set by whichever public constructor is used. Each constructor stores a target and an argument as
 * Any?, and onChanged casts them back, together with the emitted value, according to kind. Kind 0
 * forwards a login flag to the activity's dynamic-link handling, and 1 opens an error screen and
 * listens for its retry result. Kind 2 writes a welcome text with the user name on the menu, 3
 * passes rental details to the rental view, and any other kind shows reservation coordinates and
 * asks a geocoder for an address.
 */
package app.observers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.ui.R
import eu.cyrotix.ui2.MainActivity
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.core.ErrorRetryResultListener
import eu.cyrotix.ui.menu.MenuView
import eu.cyrotix.ui.rental.active.ActiveRentalView
import eu.cyrotix.ui.reservation.active.ActiveReservationPositionCallback
import eu.cyrotix.ui.reservation.active.ActiveReservationView

/**
 * The constructor is private so that kind can only be 0 to 4, each paired with the target and
 * argument types that onChanged casts to.
 */
class UiEventObserver private constructor(private val kind: Int, private val target: Any?, private val argument: Any?) : Observer<Any?> {

    constructor(intent: Intent?, activity: MainActivity) : this(0, intent, activity) {

    }

    constructor(fragment: BaseFragment<*, *>, model: BaseViewModel) : this(1, fragment, model)

    constructor(menuView: MenuView, context: Context) : this(2, menuView, context)

    internal constructor(rentalView: ActiveRentalView, context: Context) : this(3, rentalView, context)

    constructor(reservationView: ActiveReservationView, geocoderHelper: GeocoderHelper) : this(4, reservationView, geocoderHelper)


    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val intent = target as Intent?
                val activity = argument as MainActivity
                // A null intent means nothing happens, but a null flag with a non-null intent
                // makes the !! below throw.
                val isUserLogged = value as Boolean?
                intent?.let {
                    activity.handleDynamicLink(intent, isUserLogged!!)
                }
            }

            1 -> {
                val fragment = target as BaseFragment<*, *>
                val model = argument as BaseViewModel
                val request = value as ErrorDisplayRequest
                // The listener is registered under request.requestKey before the error screen is
                // dispatched, so it is already in place when that screen sets its result.
                fragment.setFragmentResultListener(request.requestKey, ErrorRetryResultListener(request))

                model.dispatcher.toErrorDisplay(request.requestKey, request.errorType)
            }

            2 -> {
                val menuView = target as MenuView
                val context = argument as Context
                // The name may be null and is passed to the menu_welcome format string as it is.
                val name = value as String?
                menuView.binding.welcomeText.setText(context.getString(R.string.menu_welcome, name))
            }

            3 -> {
                val rentalView = target as ActiveRentalView
                val context = argument as Context

                // The value is cast as non-null, so an emitted null throws here.
                rentalView.setRentalDetails(value as RentalDetails)
            }

            else -> {
                val reservationView = target as ActiveReservationView
                val geocoderHelper = argument as GeocoderHelper
                val coordinates = value as Coordinates?
                coordinates?.let {
                    try {
                        // The raw coordinates are shown first, for example latitude 52.1 and
                        // longitude 21.0 give "52.1, 21.0", and the callback receives the view and
                        // coordinates for the address lookup.
                        reservationView.binding.positionText.setText(coordinates.latitude.toString() + ", " + coordinates.longitude)
                        geocoderHelper.getAddressFromLocation(it.latitude, it.longitude, ActiveReservationPositionCallback(reservationView, coordinates))
                    } catch (exception: Exception) {
                        // If either the text update or the geocoder call throws, the raw
                        // coordinate text is written again so the view still shows the position.
                        reservationView.binding.positionText.setText(coordinates.latitude.toString() + ", " + coordinates.longitude)
                    }
                }
            }
        }
    }
}
