package activereservation

import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.reservation.active.ActiveReservationView

/** Kind 0 forwards reservation details, any other kind shows the rental label only while a rental exists. */
class ActiveReservationRentalObserver(val view: ActiveReservationView, val kind: Int) : Observer<Any?> {


    override fun onChanged(t: Any?) {
        when (kind) {

            // Null is passed on as is; a value of any other type throws ClassCastException.
            0 -> view.onReservationChanged(t as ReservationDetails?)

            else -> {
                (t as RentalDetails?)?.let {
                    // Visible only while the rental is non-null, gone when it is null.
                    view.binding.durationText.show()
                }
                        ?: view.binding.durationText.hide()
            }

        }
    }

}
