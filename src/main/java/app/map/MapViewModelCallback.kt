/*
 * A single RxJava consumer reacts to map view-model results, and caseId picks the reaction. Cases
 * 1, 3 and 4 handle errors from the city, zone and vehicle loads. Case 2 stores the zone list and
 * then starts the vehicle load. Case 0 updates the acceptances after a delay, and any other caseId
 * syncs the profile email and user properties. In the error cases, retry true stops refreshing and
 * shows an error with a retry action. Retry false reissues the load silently and re-emits the
 * retry event.
 */
package app.map

import com.norrovio.lib.AmProperties
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.map.MapViewModel
import io.reactivex.functions.Consumer
import java.util.Timer
import kotlin.concurrent.schedule

// caseId selects which of the view model's callbacks this instance handles
class MapViewModelCallback(
        val retry: Boolean,
        val viewModel: MapViewModel,
        val caseId: Int
) : Consumer<Any> {

    /**
     * The secondary constructor takes its arguments in swapped order and fixes caseId to 2, the
     * zone-list handler.
     */
    constructor(viewModel: MapViewModel, retry: Boolean) : this(retry, viewModel, 2)

    override fun accept(t: Any) {
        when (caseId) {
            0 -> {
                // The cast only checks the type and throws ClassCastException for a non-Throwable
                // value.
                t as Throwable
                if (!retry) {
                    val timer = Timer()
                    // The task runs once after 1000 ms on the Timer's own background thread, not
                    // the main thread. Cancelling inside the task ends that thread after the
                    // single run.
                    timer.schedule(1000L) {
                        timer.cancel()
                        viewModel.updateAcceptancesToSalesManago(false)
                    }
                }
            }
            1 -> {
                t as Throwable
                if (retry) {
                    viewModel.refreshing.setValue(false)
                    // The first lambda reloads cities with retry true, and the second re-emits the
                    // retry event.
                    viewModel.showError(
                            t,
                            { viewModel.getCities(true) },
                            { viewModel.reemit(viewModel.mutableRetryEvent) }
                    )
                } else {
                    // Without retry, no error is shown and the load is reissued at once with retry
                    // false.
                    viewModel.getCities(false)
                    viewModel.reemit(viewModel.mutableRetryEvent)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.mutableZones.setValue(t as List<Nothing>)
                // The loading flag is cleared before loadVehicles is called, which receives this
                // instance's retry value and true.
                viewModel.vehiclesLoading = false
                viewModel.loadVehicles(retry, true)
            }
            3 -> {
                t as Throwable
                if (retry) {
                    viewModel.refreshing.setValue(false)
                    viewModel.showError(
                            t,
                            { viewModel.loadZones(true) },
                            { viewModel.reemit(viewModel.mutableRetryEvent) }
                    )
                } else {
                    viewModel.loadZones(false)
                    viewModel.reemit(viewModel.mutableRetryEvent)
                }
            }
            4 -> {
                t as Throwable
                if (retry) {
                    viewModel.refreshing.setValue(false)
                    viewModel.showError(
                            t,
                            { viewModel.loadVehicles(true, true) },
                            { viewModel.reemit(viewModel.mutableRetryEvent) }
                    )
                } else {
                    viewModel.loadVehicles(false, true)
                    viewModel.reemit(viewModel.mutableRetryEvent)
                }
            }
            else -> {
                // The else branch covers every caseId outside 0 to 4, including the constructor's
                // default of 2 being overridden.
                val profiles = t as Profiles
                val profile = profiles.privateProfile

                profile?.let {
                    // A blank email, or retry false, gives a generated address such as "<current
                    // millis>@mail.example". Otherwise the profile's own email is used.
                    val email = if (it.email.isNullOrBlank() || !retry) "${System.currentTimeMillis()}@mail.example"
                    else it.email
                    viewModel.salesManago.syncEmail(email)
                    viewModel.salesManago.sendUserProperties(
                            AmProperties().apply {
                                // user_id carries the clientId only when retry is true; otherwise
                                // it is sent as an empty string.
                                addProperty(
                                        "user_id",
                                        if (retry) it.clientId else ""
                                )
                            }
                    )
                }
            }
        }
    }
}
