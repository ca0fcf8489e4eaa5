/*
 * Collects error handlers for the cities use case and several view models into one Consumer,
 * selected by a type code that each public constructor fixes. Most cases clear a loading flag and
 * then either show an error with a retry lambda or schedule polling again. The retry flag means
 * something different in each case: whether to publish the error, whether to clear loading, what
 * to pass to the retry call, or whether to use profile data. Case 6 receives a Profiles value, not
 * a Throwable.
 */
package app.dorrinor

import com.norrovio.lib.AmProperties
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.is404
import eu.cyrotix.base.domain.usecases.GetCitiesUseCase
import eu.cyrotix.base.ui.analitics.logFirebaseEvent
import eu.cyrotix.base.ui.analitics.logMonitorEvent
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.bundle.BundleViewModel
import eu.cyrotix.ui.offer.OfferViewModel
import eu.cyrotix.ui.reservation.ReservationConfirmViewModel
import eu.cyrotix.ui.settings.agreements.AgreementsViewModel
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class MixedErrorConsumer private constructor(private val type: Int, private val owner: Any, private val retry: Boolean) : Consumer<Any?> {
    constructor(owner: GetCitiesUseCase, retry: Boolean) : this(0, owner, retry)
    constructor(owner: OfferViewModel, retry: Boolean) : this(4, owner, retry)
    constructor(owner: ReservationConfirmViewModel, retry: Boolean) : this(5, owner, retry)
    internal constructor(owner: AgreementsViewModel, retry: Boolean) : this(6, owner, retry)
    constructor(retry: Boolean, owner: BundleViewModel) : this(3, owner, retry)
    constructor(retry: Boolean, owner: StepperViewModel) : this(7, owner, retry)

    override fun accept(it: Any?) {
        when (type) {
            //GetCitiesUseCase
            0 -> (owner as GetCitiesUseCase).run {
                // attempts counts failures. Below 5 the next poll uses a 15-second setting, and
                // from the fifth failure on startPolling runs with its defaults. ListResetConsumer
                // sets attempts back to 0 on success.
                if (retry) citiesSubject.onError(it as Throwable)
                attempts++
                //retry
                if (attempts < 5) {
                    startPolling(15L, TimeUnit.SECONDS)
                } else {
                    startPolling()
                }
            }
            //BundleViewModel
            3 -> (owner as BundleViewModel).run {
                if (retry) loading.setValue(false)
                // A 404 shows no error dialog, and the loading flag is still cleared only when
                // retry is true.
                if (!(it as Throwable).is404()) showError(it, { loadBundles(retry) }, null)
            }
            //OfferViewModel
            4 -> (owner as OfferViewModel).run {
                refreshing.setValue(false)
                // A rented car in special parking is not shown as an error. Instead it navigates
                // to the parking-costs screen with its starting cost. The last argument is true
                // here and false in the reservation case.
                if (it is ExceptionBase.RentedCarInSpecialParking) {
                    dispatcher.toSpecialParkingCosts(it.startingCost, 0L, true)
                } else {
                    // Other errors are logged to both analytics sinks before the dialog appears,
                    // and the dialog's retry reruns rentCar with the same flag.
                    analytics.logFirebaseEvent("rent_error", it as Throwable)
                    amMonitor.logMonitorEvent("u_carsharing_rental_error", it)
                    showError(it, { rentCar(retry) }, null)
                }
            }
            //ReservationConfirmViewModel
            5 -> (owner as ReservationConfirmViewModel).run {
                refreshing.setValue(false)
                if (it is ExceptionBase.RentedCarInSpecialParking) {
                    dispatcher.toSpecialParkingCosts(it.startingCost, 0L, false)
                } else {
                    analytics.logFirebaseEvent("reservation_error", it as Throwable)
                    amMonitor.logMonitorEvent("u_carsharing_reservation_error", it)
                    // Unlike the offer case, this passes an empty second lambda and the vehicle
                    // type to showError.
                    showError(it, { reserveVehicle(retry) }, { }, vehicleType)
                }
            }
            //AgreementsViewModel
            6 -> (owner as AgreementsViewModel).run {
                (it as Profiles).privateProfile?.also {
                    // A non-blank email is synced only when retry is set; otherwise an address
                    // built from the current time in milliseconds is used. Either way, a sync
                    // happens whenever a private profile exists.
                    salesManago.syncEmail(if (!it.email.isNullOrBlank() && retry) it.email else System.currentTimeMillis().toString() + "@users.example")
                    salesManago.sendUserProperties(AmProperties().apply {
                        // user_id is empty unless retry is true.
                        addProperty("user_id", if (retry) it.clientId else "")
                    })
                }
                // This runs whether or not a private profile was present, then returns to the map.
                refreshing.setValue(false)
                dispatcher.popBackToMap()
            }
            //StepperViewModel
            else -> (owner as StepperViewModel).run {
                if (retry) refreshing.setValue(false)
                // The second handler navigates back, and the retry lambda calls checkClient
                // regardless of the flag.
                showError(it as Throwable, { checkClient() }, dispatcher::navigateBack)
            }
        }
    }
}
