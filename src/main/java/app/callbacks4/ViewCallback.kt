/*
 * Routes callbacks from RxJava, the activity result API, a Play services task and OkHttp through
 * one class, with `kind` deciding how `target` is cast and handled. Each secondary constructor
 * fixes the kind from its argument's type. Each interface method then casts `target` back to the
 * type it expects for that kind. If an instance is used through a method that does not handle its
 * kind, the cast throws ClassCastException. For example, calling run on a kind-6 instance reaches
 * the else branch and fails to cast a fragment to WashReportConfirmationViewModel.
 */
package app.callbacks4

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.observers.DelayedScreenAction
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.norrovio.lib.AmProperties
import com.google.android.gms.tasks.OnSuccessListener
import app.tracking.consumers.MobileTrackingConsumer
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.ui.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import okhttp3.Call
import okhttp3.EventListener

// One callback object shared by several screens; `kind` selects the target and the handler that applies.
class ViewCallback private constructor(
    val kind: Int,
    val target: Any
) : Action, ActivityResultCallback<Any?>, OnSuccessListener<Any?>, EventListener.Factory {
    /**
     * Kind numbers pair each target type with a branch below. Changing a number means updating the
     * matching `when` branch as well.
     */
    constructor(viewModel: eu.cyrotix.ui.reservation.ReservationConfirmViewModel) : this(0, viewModel)

    constructor(viewModel: eu.cyrotix.ui.settings.language.LanguageViewModel) : this(1, viewModel)

    constructor(viewModel: eu.cyrotix.ui.shared.StepperViewModel) : this(2, viewModel)

    constructor(viewModel: eu.cyrotix.ui.splash.SplashViewModel) : this(3, viewModel)

    constructor(viewModel: eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel) : this(4, viewModel)

    constructor(viewModel: eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel) : this(5, viewModel)

    constructor(fragment: eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoFragment) : this(6, fragment)

    constructor(viewModel: eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel) : this(7, viewModel)

    constructor(fragment: eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoFragment) : this(8, fragment)

    constructor(viewModel: eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel) : this(9, viewModel)

    constructor(viewModel: eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel) : this(10, viewModel)

    constructor(viewModel: eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel) : this(11, viewModel)

    constructor(viewModel: eu.cyrotix.ui.surveys.resign.SurveyResignViewModel) : this(12, viewModel)

    constructor(viewModel: eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel) : this(13, viewModel)

    constructor(fragment: eu.cyrotix.ui.valuation.ValuationFragment) : this(14, fragment)

    constructor(viewModel: eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel) : this(15, viewModel)

    constructor(fragment: eu.cyrotix.ui.wash.photo.WashReportPhotoFragment) : this(16, fragment)

    /**
     * Kind 17 only serves create, which hands back this one listener.
     */
    constructor(listener: EventListener) : this(17, listener)

    /**
     * Kinds 6, 8, 14, 16 and 17 have no branch here. Only kind 15 reaches the else branch with a
     * matching target type.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = target as eu.cyrotix.ui.reservation.ReservationConfirmViewModel
                // This is the same retry that ReservationConfirmHandler offers in its error
                // dialog.
                viewModel.resolveCar()
            }
            1 -> {
                val viewModel = target as eu.cyrotix.ui.settings.language.LanguageViewModel
                viewModel.refreshing.setValue(false)
                // Refreshing is cleared before leaving for the map, so the indicator does not stay
                // on.
                viewModel.dispatcher.goToMap()
            }
            2 -> {
                val viewModel = target as eu.cyrotix.ui.shared.StepperViewModel
                // When no status subscription exists, the safe call skips the dispose.
                viewModel.checkUserStatusUseCase.statusDisposable?.dispose()
            }
            3 -> {
                val viewModel = target as eu.cyrotix.ui.splash.SplashViewModel
                viewModel._proceedState.setValue(true)
            }
            4 -> {
                val viewModel = target as eu.cyrotix.ui.subscription.SubscriptionDefinitionViewModel
                viewModel._finishEvent.setValue(Unit)
                // The finish event is emitted before the analytics event is logged.
                viewModel.analytics.logEvent("buy_panvip", null)
            }
            5 -> {
                val viewModel = target as eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
                viewModel.refreshing.setValue(false)
                // A messageRes of 0 passes no body text, only the title.
                viewModel.showMessage(
                    messageRes = 0,
                    titleMessageRes = R.string.survey_post_rental_finished,
                    drawableRes = R.drawable.ic_birdman_hint_note,
                    cancelable = false,
                    delay = 3000
                )
                // These calls reset the survey's fault text and two visibility flags after a
                // successful submit.
                viewModel.otherFaultText.setValue("")
                viewModel.windWasherGoneState.setValue(false)
                viewModel.phoneHolderGoneState.setValue(false)
                // The 3000 ms delay equals the message's delay argument. The Handler posts to the
                // main looper, so DelayedScreenAction runs on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(DelayedScreenAction(viewModel), 3000)
            }
            7 -> {
                val viewModel = target as eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel
                // The continue event is logged before refreshing is cleared and the screen's event
                // fires.
                viewModel.analytics.logEvent("rent_continue", null)
                viewModel.refreshing.setValue(false)
                viewModel.mutableEvent.setValue(Unit)
            }
            9 -> {
                val viewModel = target as eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
                viewModel.refreshing.setValue(false)
                // Refreshing is cleared first, then the camera error event is passed to reemit.
                viewModel.reemit(viewModel.cameraErrorEvent)
            }
            10 -> {
                val viewModel = target as eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel
                viewModel.refreshing.setValue(false)
                viewModel.reemit(viewModel.skipSurveyEventData)
            }
            11 -> {
                val viewModel = target as eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel
                viewModel.analytics.logEvent("reservation_cancel", null)
                // An empty AmProperties is sent, so the custom event carries no extra properties.
                viewModel.salesManagoMonitor.eventCustom("u_carsharing_reservation_cancel", AmProperties())
                viewModel.refreshing.setValue(false)
                // Both tracking calls happen before the release event, so they fire even if
                // observers navigate away.
                viewModel.releaseCarEvent.setValue(Unit)
            }
            12 -> {
                val viewModel = target as eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
                viewModel.refreshing.setValue(false)
                viewModel.reemit(viewModel.skipTrigger)
            }
            13 -> {
                val viewModel = target as eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel
                // subscribe takes MobileTrackingConsumer kind 1 for emitted profiles and kind 2
                // for errors. The resulting Disposable goes to addDisposable together with the
                // view model's disposables.
                viewModel.addDisposable(
                    viewModel.disposables,
                    viewModel.profilesRepository.observeProfiles().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MobileTrackingConsumer(viewModel, 1), MobileTrackingConsumer(viewModel, 2))
                )
            }
            else -> {
                // This branch is reached for kind 15.
                val viewModel = target as eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel
                viewModel.refreshing.setValue(false)
                viewModel.showMessage(
                    messageRes = R.string.wash_report_success_message,
                    titleMessageRes = R.string.wash_report_success_title,
                    drawableRes = R.drawable.ic_birdman_dialog_celebrate,
                    cancelable = false,
                    delay = 4000
                )
                // The 4000 ms delay equals the message's delay argument above.
                Handler(Looper.getMainLooper()).postDelayed(DelayedScreenAction(viewModel), 4000)
            }
        }
    }

    /**
     * `result` is treated as a map with Boolean values. Only kinds 6, 8 and 16 are valid here, and
     * kind 16 falls to the else branch.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            6 -> {
                val fragment = target as eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoFragment
                result as Map<*, *>
                // The camera opens only if every value is true. An empty map also counts as all
                // true. A map such as {camera=true, storage=false} instead leads to the permission
                // error.
                if (result.values.all { it as Boolean }) {
                    fragment.binding.cameraPreview.open()
                    return
                }
                val viewModel = fragment.viewModel
                // In the error request, the first callback does nothing and the second navigates
                // up from the photo screen.
                val onDecline: () -> Unit = { fragment.findNavController().navigateUp() }
                viewModel.errorDisplayRequest.setValue(
                    ErrorDisplayRequest(ErrorType.NO_CAMERA_PERMISSIONS, {}, { onDecline() })
                )
            }
            8 -> {
                val fragment = target as eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoFragment
                result as Map<*, *>
                if (result.values.all { it as Boolean }) {
                    fragment.binding.cameraPreview.open()
                    return
                }
                val viewModel = fragment.viewModel
                // This uses the same flow as kind 6, with the pre-rental photo fragment as the
                // target.
                val onDecline: () -> Unit = { fragment.findNavController().navigateUp() }
                viewModel.errorDisplayRequest.setValue(
                    ErrorDisplayRequest(ErrorType.NO_CAMERA_PERMISSIONS, {}, { onDecline() })
                )
            }
            else -> {
                // Kind 16 uses the fragment's cameraView, while the survey fragments use
                // cameraPreview.
                val fragment = target as eu.cyrotix.ui.wash.photo.WashReportPhotoFragment
                result as Map<*, *>
                if (result.values.all { it as Boolean }) {
                    fragment.binding.cameraView.open()
                    return
                }
                val viewModel = fragment.viewModel
                val onDecline: () -> Unit = { fragment.findNavController().navigateUp() }
                viewModel.errorDisplayRequest.setValue(
                    ErrorDisplayRequest(ErrorType.NO_CAMERA_PERMISSIONS, {}, { onDecline() })
                )
            }
        }
    }

    /**
     * Every instance that receives this call is treated as a ValuationFragment, which makes it
     * valid only for kind 14.
     */
    override fun onSuccess(result: Any?) {
        val fragment = target as eu.cyrotix.ui.valuation.ValuationFragment
        result as Location?
        if (result != null) {
            fragment.viewModel.updateCurrentLocation(result.latitude, result.longitude)
        }
    }

    /**
     * Every OkHttp call gets this same listener instance, which is never newly created per call.
     */
    override fun create(call: Call): EventListener = target as EventListener
}
