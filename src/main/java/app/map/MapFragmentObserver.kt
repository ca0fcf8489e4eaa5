/*
 * Reacts to LiveData emissions for the map screen, and the constructor's integer type picks which
 * single handler an instance runs, so each observed stream needs its own instance. Every handler
 * runs inside with(fragment) and reads or writes the fragment's view models, adapters, flags and
 * the shared MapUtils state, so the fragment must have its activity, arguments and views attached
 * when a value arrives. Where a handler casts the Any? value, a non-null value of the wrong class
 * fails the cast. The rental handler (11) and the reservation handler (any type outside 0..15)
 * mirror each other: both keep vehicleMapAdapter's filtered list, menuViewModel details and the
 * service card state in step. Type 3 drives the card state when a vehicle is selected or cleared.
 */
package app.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.MobileTrackingAgreement
import eu.cyrotix.ui.map.MapCardsAdapter
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.map.MapFragmentArgs
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.rental.starting.RentalStartingDialogArgs
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

// Observer shared by the live data of MapFragment; type selects which event is handled.
class MapFragmentObserver(private val fragment: MapFragment, private val type: Int) : Observer<Any?> {
    /**
     * The checks are separate ifs, not else-if, and no two ranges overlap. So a type in 0..15 runs
     * exactly one block, and every other value, negatives included, falls to the final reservation
     * block.
     */
    override fun onChanged(o: Any?) {
        // Inside with, unqualified names resolve to the fragment's members, and this is the
        // fragment, which also serves as the LifecycleOwner in the observe calls below.
        with(fragment) {
            // Type 12 shows or hides the rental ending dialog from a Boolean.
            if (type == 12) {
                val show = o as Boolean
                if (show) {
                    // Navigating only when the dialog is not already the current destination keeps
                    // a repeated true from stacking a second copy of the dialog.
                    if (Navigation.findNavController(requireActivity(), R.id.mainNavHost).currentDestination?.id != R.id.rentalEndingDialog) {
                        Navigation.findNavController(requireActivity(), R.id.mainNavHost)
                            .navigate(R.id.rentalEndingDialog)
                    }
                }
                // popBackStack with inclusive true removes the dialog itself along with anything
                // above it. If the dialog is not on the back stack, nothing is popped.
                if (!show) {
                    Navigation.findNavController(requireActivity(), R.id.mainNavHost)
                        .popBackStack(R.id.rentalEndingDialog, true)
                }
            }
            // Type 13 mirrors type 12 for the rental starting dialog, but that dialog needs the
            // vehicle type as an argument.
            if (type == 13) {
                val show = o as Boolean
                if (show) {
                    if (Navigation.findNavController(requireActivity(), R.id.mainNavHost).currentDestination?.id != R.id.rentalStartingDialog) {
                        // If there is no current rental or it has no vehicleType, the let block is
                        // skipped and no navigation happens even though show is true.
                        rentalViewModel.rental.value?.vehicleType?.let { vehicleType ->
                            val args = RentalStartingDialogArgs(vehicleType)
                            // The bundle is filled by hand under the key "vehicleType" rather than
                            // taken from args. Parcelable is checked first and Serializable
                            // second; a type that is neither throws UnsupportedOperationException.
                            val bundle = Bundle()
                            // isAssignableFrom tests the VehicleType class itself, not the runtime
                            // value, so the same branch is taken on every call.
                            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                                    throw UnsupportedOperationException(
                                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
                            }
                            // The destination receives this bundle, so the key must match what the
                            // dialog reads.
                            Navigation.findNavController(requireActivity(), R.id.mainNavHost)
                                .navigate(
                                    R.id.rentalStartingDialog,
                                    bundle
                                )
                        }
                    }
                }
                // A false value pops the starting dialog in the same way type 12 pops the ending
                // dialog.
                if (!show) {
                    Navigation.findNavController(requireActivity(), R.id.mainNavHost)
                        .popBackStack(R.id.rentalStartingDialog, true)
                }
            }
            // Type 0 ignores its value. It refreshes the cards and attaches rentalBlockObserver
            // unless the blocked pop-up has already been shown; type 8 later detaches that
            // observer.
            if (type == 0) {
                mapCardsAdapter.notifyDataSetChanged()
                if (!wasBlockedPopUpShown) {
                    viewModel.rentalBalanceBlockedEvent.observe(
                        this,
                        rentalBlockObserver
                    )
                }
            }
            // Type 1 receives the visible vehicle positions. A null list is ignored entirely.
            if (type == 1) {
                val list = o as List<VehiclePosition>?
                if (list != null) {
                    val coordinates = viewModel.userPositionLiveData.value
                    // Analytics fire only once per fragment instance, on the first non-empty list
                    // that arrives while a user position is known; if the position is missing, a
                    // later list can still trigger them.
                    if (list.isNotEmpty() && !firstVisibleVehiclesNoticed && coordinates != null) {
                        firstVisibleVehiclesNoticed = true
                        // At most the first three vehicles are reported, as suffixed pairs with
                        // 1-based indices. For two vehicles only the _1 and _2 keys are sent. A
                        // missing distance is sent as "0.0".
                        analyticsTrack(
                            "vehicles_map_view",
                            coordinates.latitude,
                            coordinates.longitude,
                            *list.take(3).mapIndexed { index, it ->
                                listOf(
                                    "user_closest_vehicle_type_${index + 1}" to it.vehicle.vehicleType().toString(),
                                    "user_closest_vehicle_distance_to_${index + 1}" to (it.vehicle.distance
                                        ?: 0.0F).toString()
                                )
                            }.flatten().toTypedArray()
                        )
                        // This variant sends the distance divided by 1000 and rounded up to two
                        // decimals as a Double. For example, 1234.0F becomes 1.234, which
                        // setScale(2, UP) turns into 1.24; a null distance gives 0.0.
                        uAnalyticsTrack(
                            "u_vehicles_map_view",
                            coordinates.latitude,
                            coordinates.longitude,
                            *list.take(3).mapIndexed { index, it ->
                                listOf(
                                    "user_closest_vehicle_type_${index + 1}" to it.vehicle.vehicleType().toString(),
                                    "user_closest_vehicle_distance_to_${index + 1}" to BigDecimal(
                                        ((it.vehicle.distance ?: 0.0F) / 1000.0F).toString()
                                    ).setScale(2, RoundingMode.UP).toDouble()
                                )
                            }.flatten().toTypedArray()
                        )
                    }
                    // allVehicles keeps the full list so the reservation handler can refilter it
                    // later without waiting for a new emission. vehicles excludes the reserved
                    // vehicle.
                    val vehicles = list.map { it.vehicle }
                    vehicleMapAdapter.allVehicles = vehicles
                    vehicleMapAdapter.vehicles =
                        vehicles.filter { it.id != vehicleMapAdapter.reservationId }
                    vehicleMapAdapter.notifyDataSetChanged()
                    // The map is moved only once, on the first non-empty filtered list. The flag
                    // is set even when no user position exists, so the move is then skipped for
                    // good.
                    if (!viewModel.firstVehiclesDataGiven && vehicleMapAdapter.itemCount > 0) {
                        // Item 0 of the filtered list is passed as the extra position to frame. If
                        // it has no last position, moveMap gets null for it.
                        val closestVehicleCoordinates = vehicleMapAdapter.getItem(0)?.lastPosition()
                        val userCoordinates = viewModel.userPositionLiveData.value
                        if (userCoordinates != null) {
                            moveMap(
                                position = LatLng(userCoordinates.latitude, userCoordinates.longitude),
                                zoom = 6.0F,
                                additionalPosition = closestVehicleCoordinates?.let {
                                    LatLng(it.latitude, it.longitude)
                                }
                            )
                        }
                        viewModel.firstVehiclesDataGiven = true
                    }
                    // The shared MapUtils.items is replaced with a mutable copy before
                    // drawVehicles runs on each list.
                    MapUtils.items = list.toMutableList()
                    MapUtils.drawVehicles(requireContext())
                    // This observe call runs on every non-null list, not only the first.
                    viewModel.rentalBalanceBlockedEvent.observe(
                        this,
                        cityObserver
                    )
                }
            }
            // Type 2 receives zone markers paired with a flag, and passes both to
            // MapUtils.loadMeta before any camera change.
            if (type == 2) {
                val (zones, isUserLocation) = o as Pair<List<ZoneMarker>, Boolean>
                    MapUtils.loadMeta(zones, isUserLocation)
                    // The camera is fitted to zones only while availabilityOnBoot is set. The
                    // emptiness check keeps builder.build() from running with no points.
                    if (viewModel.availabilityOnBoot) {
                        if (zones.map { it.points }.flatten().isNotEmpty()) {
                            val builder = LatLngBounds.Builder()
                            zones.map { it.points }.flatten().map { LatLng(it.latitude, it.longitude) }
                                .forEach(builder::include)
                            // Every point of every zone is included, and the bounds are padded by
                            // the double_spacer dimension. If googleMap is null, the camera is
                            // left as it is.
                            googleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    builder.build(),
                                    resources.getDimensionPixelOffset(R.dimen.double_spacer)
                                )
                            )
                        }
                    }
            }
            // Type 3 reacts to vehicle focus: a null position or null id means nothing is
            // selected.
            if (type == 3) {
                val vehiclePosition = o as VehiclePosition?
                val vehicleId = vehiclePosition?.id
                if (vehicleId == null) {
                    // With nothing selected, an active rental or reservation collapses the service
                    // card. The Boolean passed is true only for a rental.
                    val hasActiveRental = mapCardsAdapter.rentalViewModel.rental.value != null
                    val hasActiveReservation = mapCardsAdapter.reservationViewModel.reservation.value != null
                    if (hasActiveReservation || hasActiveRental) {
                        mapCardsAdapter.setState(
                            MapCardsAdapter.State.ServiceCollapsed(
                                hasActiveRental
                            )
                        )
                        mapCardsAdapter.handler.post(MapCardsAdapterRunnable(mapCardsAdapter, 0))
                    } else {
                        mapCardsAdapter.setState(MapCardsAdapter.State.Idle)
                        // Missing contactViewData gives a null status, which counts as not
                        // completed unless completedStatuses holds null, and a null
                        // deviceVerification also passes the != true test.
                        if (mapCardsAdapter.userStatusViewModel.contactViewData.value?.status !in mapCardsAdapter.completedStatuses
                            && mapCardsAdapter.userStatusViewModel.contactViewData.value?.deviceVerification != true
                        ) {
                            mapCardsAdapter.handler.post(
                                MapCardsAdapterRunnable(mapCardsAdapter, 2)
                            )
                        } else {
                            mapCardsAdapter.handler.post(MapCardsAdapterRunnable(mapCardsAdapter, 1))
                        }
                    }
                } else {
                    // Selecting a vehicle while no car card is open expands the service card if
                    // the vehicle is the reserved one (showBack false). Otherwise it opens a car
                    // card for it.
                    if (mapCardsAdapter.state !is MapCardsAdapter.State.CarCardExpanded) {
                        if (vehicleId == mapCardsAdapter.reservationViewModel.reservation.value?.vehicleId) {
                            mapCardsAdapter.setState(
                                MapCardsAdapter.State.ServiceExpanded(
                                    showBack = false
                                )
                            )
                        } else {
                            mapCardsAdapter.setState(
                                MapCardsAdapter.State.CarCardExpanded(
                                    vehicleId = vehicleId
                                )
                            )
                        }
                        mapCardsAdapter.handler.post(
                            MapCardsAdapterRunnable(mapCardsAdapter, 3)
                        )
                    } else {
                        // With a car card already open, the card switches to the new vehicle. The
                        // first time, only the wentFullScreen flag is set; later switches post
                        // runnable 4.
                        mapCardsAdapter.setState(
                            MapCardsAdapter.State.CarCardExpanded(
                                vehicleId = vehicleId
                            )
                        )
                        if (mapCardsAdapter.wentFullScreen) {
                            mapCardsAdapter.handler.post(
                                MapCardsAdapterRunnable(mapCardsAdapter, 4)
                            )
                        } else {
                            mapCardsAdapter.wentFullScreen = true
                        }
                    }
                }
                // This runs for both selection and deselection, so showVehicleInfo may receive
                // null.
                showVehicleInfo(vehiclePosition, true)
            }
            // Type 4 ignores its value. With an active rental it triggers the survey, and
            // cntDownSurvey is true only when the current destination is neither of the two listed
            // ones and rental.isBeforeSurvey() holds.
            if (type == 4) {
                val rental = rentalViewModel.rental.value
                if (rental != null) {
                    rentalViewModel.triggerSurvey(
                        rental = rental,
                        cntDownSurvey = findNavController().currentDestination?.id !in listOf(
                            R.id.torbeNorFragment,
                            R.id.torbeNorDialog
                        ) && rental.isBeforeSurvey()
                    )
                }
            }
            // Type 5 forwards the agreement's id and description to the dispatcher. A null value
            // fails the cast.
            if (type == 5) {
                viewModel.dispatcher.toMobileTrackingInfo(
                    (o as MobileTrackingAgreement).id,
                    o.description
                )
            }
            if (type == 6) {
                handleMapEvent()
            }
            // Type 7 handles the fragment arguments only when the value is false.
            if (type == 7) {
                val shouldShowReissueSuccess = o as Boolean
                if (!shouldShowReissueSuccess) {
                    val fragmentArgs = MapFragmentArgs.fromBundle(requireArguments())
                    // Each argument-driven action is guarded by its own shown flag so it runs
                    // once. While the loader dialog is current, the action is skipped without
                    // setting the flag, so a later false emission can retry it.
                    if (fragmentArgs.passwordChanged && !passwordChangedDialogShown) {
                        if (findNavController().currentDestination?.id != R.id.loaderDialog) {
                            viewModel.showDialog(
                                icon = R.drawable.ic_birdman_check,
                                title = R.string.password_changed_dialog_title,
                                message = 0,
                                duration = 3000L
                            )
                            // Every argument branch detaches cityObserver after acting.
                            viewModel.rentalBalanceBlockedEvent.removeObserver(cityObserver)
                            passwordChangedDialogShown = true
                        }
                    }
                    if (fragmentArgs.registrationCompleted && !registrationDialogShown) {
                        if (findNavController().currentDestination?.id != R.id.loaderDialog) {
                            // Registration completion takes one of two paths: a client still in
                            // VERIFICATION requests regulation agreements, and any other status,
                            // null included, marks regulation checked and starts the position
                            // update test.
                            if (userStatusViewModel.contactViewData.value?.status == Client.Status.VERIFICATION) {
                                userStatusViewModel.requestRegulationAgreements()
                            } else {
                                userStatusViewModel.isCheckedRegulation = true
                                userStatusViewModel.startPositionUpdateTest()
                            }
                            viewModel.rentalBalanceBlockedEvent.removeObserver(cityObserver)
                            registrationDialogShown = true
                        }
                    }
                    if (fragmentArgs.simplifiedVerificationCompleted && !verificationCompletedDialogShown) {
                        if (findNavController().currentDestination?.id != R.id.loaderDialog) {
                            viewModel.showDialog(
                                message = R.string.simplified_verification_in_progress_message,
                                title = R.string.simplified_verification_in_progress_title,
                                icon = R.drawable.ic_birdman_survey,
                                okButton = R.string.common_close,
                                withCancelButton = true
                            )
                            viewModel.rentalBalanceBlockedEvent.removeObserver(cityObserver)
                            verificationCompletedDialogShown = true
                        }
                    }
                }
            }
            // Type 8 acts only on false. A BLOCKED client with an active rental or reservation
            // gets the blocked-balance toast, whose mapper returns 0 for any other error code.
            if (type == 8) {
                if (!(o as Boolean)) {
                    if (userStatusViewModel.contactViewData.value?.status == Client.Status.BLOCKED && (rentalViewModel.rental.value != null || reservationViewModel.reservation.value != null)) {
                        viewModel.showErrorToast(
                            TransportError(
                                errorCode = TransportError.ErrorCode.ACCOUNT_0001
                            ),
                            {
                                if (it == TransportError.ErrorCode.ACCOUNT_0001) {
                                    R.string.error_blocked_balance
                                } else {
                                    0
                                }
                            },
                            null
                        )
                        // Setting this flag stops type 0 from attaching rentalBlockObserver again.
                        wasBlockedPopUpShown = true
                    }
                    // rentalBlockObserver is detached on every false value, whether or not the
                    // toast was shown.
                    viewModel.rentalBalanceBlockedEvent.removeObserver(rentalBlockObserver)
                }
            }
            if (type == 9) {
                // Type 9 writes the city as a Firebase user property, skipping empty strings; a
                // null value fails the non-null String cast.
                val city = o as String
                if (city.isNotEmpty()) {
                    FirebaseAnalytics.getInstance(requireContext()).setUserProperty("client_city", city)
                }
            }
            // Type 10 copies the Boolean into hasActiveRental. Type 11 below also writes that
            // field, from whether a rental exists.
            if (type == 10) {
                reservationViewModel.hasActiveRental.value = o as Boolean
            }
            // Type 11 receives the current rental or null and updates the map marker, adapter,
            // menu and card state to match.
            if (type == 11) {
                val rental =  o as RentalDetails?
                MapUtils.addActiveVehicleToMap(
                    rental,
                    requireContext()
                )
                vehicleMapAdapter.rentalId = rental?.vehicleId
                vehicleMapAdapter.notifyDataSetChanged()
                reservationViewModel.hasActiveRental.value = rental != null
                menuViewModel.rentalDetails = rental
                // The profile follows the rental only when no reservation details are set. The
                // reservation handler applies the mirror rule, so the first of the two to arrive
                // while the other is absent decides.
                if (rental != null && menuViewModel.reservationDetails == null) {
                    menuViewModel.updateProfileSelection(
                        rental.profileType,
                        rental.profileId
                    )
                }
                // The bottom sheet is hidden while a rental exists and expanded otherwise. A null
                // behavior skips the assignment.
                mapCardsBottomSheetBehavior?.state =
                    if (rental != null) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
                if (rental != null) {
                    binding.mapScanQrBtn.hide()
                    // This state is the fragment's own property, read before the local val below
                    // shadows it. The first rental seen while idle collapses the service card; for
                    // a bike, it is then expanded with showBack true.
                    if (!rentalShowedFirstTime && state == MapCardsAdapter.State.Idle) {
                        mapCardsAdapter.collapseServiceCard(true)
                        rentalShowedFirstTime = true
                        if (rental.vehicleType == VehicleType.BIKE) {
                            mapCardsAdapter.setState(
                                MapCardsAdapter.State.ServiceExpanded(
                                    showBack = true
                                )
                            )
                            mapCardsAdapter.handler.post(MapCardsAdapterRunnable(mapCardsAdapter, 8))
                        }
                    }

                    // In this file showBack true marks the rental's service card and false the
                    // reservation's, so the rental vehicle is focused only when its own card is
                    // showing.
                    val state = this.state
                    if ((state is MapCardsAdapter.State.ServiceCollapsed && state.showBack) || (state is MapCardsAdapter.State.ServiceExpanded && state.showBack)) {
                        viewModel.setVehicleFocused(rental.vehicle?.let { VehiclePosition(it) })
                    }
                } else {
                    // Resetting the flag lets the next rental repeat the first-time collapse.
                    rentalShowedFirstTime = false
                    viewModel.notMineVehicles.value = emptyList()
                    viewModel.modifyPreventMapFeatures(enable = false)
                    // When the rental ends while its card (showBack true) is showing, the card
                    // falls back to the reservation card if a reservation exists, or animates to
                    // idle otherwise. Other states are left alone.
                    when (val state = this.state) {
                        is MapCardsAdapter.State.ServiceCollapsed -> {
                            if (state.showBack) {
                                if (reservationViewModel.reservation.value != null) {
                                    mapCardsAdapter.collapseServiceCard(false)
                                } else {
                                    mapCardsAdapter.animateToIdle()
                                }
                            }
                        }
                        is MapCardsAdapter.State.ServiceExpanded -> {
                            if (state.showBack) {
                                if (reservationViewModel.reservation.value != null) {
                                    mapCardsAdapter.collapseServiceCard(false)
                                } else {
                                    mapCardsAdapter.animateToIdle()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Type 14 stores the Boolean in hasActiveReservation, which the reservation handler
            // also sets.
            if (type == 14) {
                rentalViewModel.hasActiveReservation = o as Boolean
            }
            // Type 15 picks the dialog text by vehicle type. Only CAR and BIKE are handled; null
            // or any other value throws NoWhenBranchMatchedException before the dialog is shown.
            if (type == 15) {
                viewModel.showDialog(
                    message = when (o as VehicleType?) {
                        VehicleType.CAR -> R.string.reservation_confirm_dialog_content
                        VehicleType.BIKE -> R.string.reservation_bike_confirm_dialog_content
                        else -> throw NoWhenBranchMatchedException()
                    },
                    title = when (o) {
                        VehicleType.CAR -> R.string.reservation_confirm_dialog_title
                        VehicleType.BIKE -> R.string.reservation_bike_confirm_dialog_title
                        else -> throw NoWhenBranchMatchedException()
                    },
                    icon = R.drawable.ic_birdman_survey,
                    withCancelButton = true,
                    duration = 3000L
                )
            }
            // Any type outside 0..15 receives the reservation or null, mirroring type 11 with
            // showBack false for the reservation card.
            if (type !in 0..15) {
                // The elvis result is discarded. checkBalance runs only when the reservation or
                // its vehicle distance is missing and a user position is known.
                val reservation = o as ReservationDetails?
                reservation?.vehicle?.distance
                    ?: viewModel.userPositionLiveData.value?.let { reservationViewModel.checkBalance(it) }
                MapUtils.addFavoriteVehicleToMap(
                    reservation,
                    requireContext()
                )
                rentalViewModel.hasActiveReservation = reservation != null
                menuViewModel.reservationDetails = reservation
                if (reservation != null && menuViewModel.rentalDetails == null) {
                    menuViewModel.updateProfileSelection(
                        reservation.profileType,
                        reservation.profileId
                    )
                }
                // This rebuilds vehicles from allVehicles, which type 1 stored, so the reserved
                // vehicle disappears from the list without a new vehicle list. allVehicles is
                // empty until type 1 has run.
                val reservedVehicleId = reservation?.vehicleId
                vehicleMapAdapter.reservationId = reservedVehicleId
                vehicleMapAdapter.vehicles =
                    vehicleMapAdapter.allVehicles.filter { it.id != reservedVehicleId }
                // An empty string stands for no reservation here.
                viewModel.reservedVehicleId = reservation?.vehicleId
                    ?: ""
                if (reservation != null) {
                    // The first reservation seen collapses the service card to the reservation
                    // card unless a car card is open at that moment.
                    if (!reservationShowedFirstTime && state !is MapCardsAdapter.State.CarCardExpanded) {
                        mapCardsAdapter.collapseServiceCard(false)
                        reservationShowedFirstTime = true
                    }
                    val state = this.state
                    // The reservation vehicle is focused only while the reservation card (showBack
                    // false) is showing.
                    if ((state is MapCardsAdapter.State.ServiceCollapsed && !state.showBack) || (state is MapCardsAdapter.State.ServiceExpanded && !state.showBack)) {
                        viewModel.setVehicleFocused(reservation.vehicle?.let { VehiclePosition(it) })
                    }
                } else {
                    // Resetting the flag lets the next reservation repeat the first-time collapse.
                    reservationShowedFirstTime = false
                    viewModel.notMineVehicles.value = emptyList()
                    viewModel.modifyPreventMapFeatures(enable = false)
                    // When the reservation ends while its card is showing, the card switches to
                    // the rental card if a rental exists, or animates to idle otherwise.
                    when (val state = this.state) {
                        is MapCardsAdapter.State.ServiceCollapsed -> {
                            if (!state.showBack) {
                                if (rentalViewModel.rental.value != null) {
                                    mapCardsAdapter.collapseServiceCard(true)
                                } else {
                                    mapCardsAdapter.animateToIdle()
                                }
                            }
                        }
                        is MapCardsAdapter.State.ServiceExpanded -> {
                            if (!state.showBack) {
                                if (rentalViewModel.rental.value != null) {
                                    mapCardsAdapter.collapseServiceCard(true)
                                } else {
                                    mapCardsAdapter.animateToIdle()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
