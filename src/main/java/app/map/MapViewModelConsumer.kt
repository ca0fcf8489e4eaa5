/*
 * Turns Rx results for the map view model into view model state, analytics user properties and
 * error displays. One class serves every stream: the constructor fixes [kind], and accept casts
 * the incoming object to the type that kind expects, so pairing a kind with the wrong stream fails
 * with a ClassCastException. Vehicle loads, and city loads without known user coordinates, end the
 * refreshing state and re-emit the retry event. Both tracking-agreement kinds finish by posting
 * either the dialog or the completed check.
 */
package app.map

import com.norrovio.lib.AmProperties
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.AgreementType
import eu.cyrotix.domain.models.MobileTrackingAgreement
import eu.cyrotix.ui.map.MapViewModel
import io.reactivex.functions.Consumer

/**
 * [kind] selects the handled result: 0 session check error, 1 agreement acceptances, 2 cities,
 * 3 vehicles, 4 tracking agreement, 5 tracking agreement error, any other value download error.
 */
class MapViewModelConsumer : Consumer<Any?> {
	private val viewModel: MapViewModel
	private val kind: Int

	constructor(viewModel: MapViewModel, kind: Int) {
		this.kind = kind
		this.viewModel = viewModel
	}

	@Suppress("UNCHECKED_CAST")
	override fun accept(obj: Any?) {
		viewModel.apply {
			when (kind) {
				// Login and expired-refresh-token errors are not shown; every other error goes to
				// showError with an empty callback and null.
				0 -> (obj as Throwable).let { error ->
					if (error !is ExceptionBase.LoginException
						&& error !is ExceptionBase.RefreshTokenExpiredException
					) {
						showError(error, {}, null)
					}
				}
				// Each agreement type gets one boolean property: the accepted flag of the first
				// matching acceptance, or false when none matches. For example, a list holding
				// only an accepted entry for one type yields true for that type and false for
				// every other.
				1 -> (obj as List<AgreementAcceptance>).let { acceptances ->
					val properties = AmProperties()
					for (type in AgreementType.values()) {
						val acceptance = acceptances.firstOrNull { it.type == type }
						properties.addProperty(type.toString(), acceptance?.accepted ?: false)
					}
					norroVio.sendUserProperties(properties)
				}
				2 -> (obj as List<Nothing>)
					.let { cities ->
						mutableCities.setValue(cities)
						// Selecting the nearest city needs the user's position; without it
						// refreshing stops and the retry event is re-emitted.
						val coordinates = userCoordinates.getValue()
						if (coordinates != null) {
							selectNearestCity(coordinates)
						} else {
							refreshing.setValue(false)
							reemit(mutableRetryEvent)
						}
					}
				// Vehicles whose lastPosition is null are dropped before being wrapped in
				// VehiclePosition.
				3 -> (obj as List<Vehicle<*>>).let { vehicles ->
					vehiclePositions = prepareVehiclePositions(
						vehicles
							.filter { it.lastPosition() != null }
							.map { VehiclePosition(it) }
					)
					updateVehicleMarkers()
					refreshing.setValue(false)
					reemit(mutableRetryEvent)
				}
				4 -> (obj as MobileTrackingAgreement).let { agreement ->
					setMobileTrackingEnabled(!agreement.shouldShowDialog)
					if (agreement.shouldShowDialog && loginRepository.getAccessToken() != null) {
						showTrackingAgreementDialog.postValue(agreement)
					} else {
						trackingAgreementChecked.postValue(Unit)
					}
				}
				// A failed agreement lookup disables tracking and still marks the check done.
				5 -> {
					setMobileTrackingEnabled(false)
					trackingAgreementChecked.postValue(Unit)
				}
				else -> (obj as Throwable).let { error ->
					if (error !is ExceptionBase.LoginException
						&& error !is ExceptionBase.RefreshTokenExpiredException
					) {
						showError(error, {}, null)
					}
				}
			}
		}
	}
}
