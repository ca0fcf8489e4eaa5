/*
 * Adapts the app's view models, fragments and SDK objects to callback interfaces from Firebase,
 * Play services tasks, RxJava and Google Maps by storing two constructor arguments in owner and
 * param. Each of the twelve secondary constructors tags the instance with a kind number. Most
 * interface methods ignore kind and cast owner and param to the types that one constructor
 * supplies, so an instance must be registered only for the callback that matches how it was built.
 * Only run reads kind to choose between its branches. The callbacks act on the owner's live data,
 * dispatcher or views rather than returning data.
 */
package app.navigation

import android.app.Activity
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.norrovio.lib.AmProperties
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import eu.cyrotix.base.conn.utils.CognitoForgotPasswordHandler
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.ui.databinding.FragmentMapBinding
import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationViewModel
import eu.cyrotix.ui.home.HomeFragment
import eu.cyrotix.ui.home.HomeViewModel
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.map.MapViewModel
import eu.cyrotix.ui.navigation.navigateToDeepLink
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import eu.cyrotix.ui.registration.password.RegisterPasswordViewModel
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel
import eu.cyrotix.ui.surveys.resign.SurveyResignViewModel
import eu.cyrotix.ui.valuation.ValuationViewModel
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.maybe.MaybeJust
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor

/**
 * One callback object for several unrelated call sites; [kind] is fixed by the constructor used
 * and selects which branch of each callback method runs.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher private constructor(
    val kind: Int,
    val owner: Any?,
    val param: Any?
) : Deferred.DeferredHandler<Any?>,
    Action,
    CompletableOnSubscribe,
    Predicate<Any?>,
    OnSuccessListener<Any?>,
    GoogleMap.OnCameraIdleListener,
    SingleOnSubscribe<Any?> {

    /**
     * The number passed as kind is what run matches: 16, 19, 20 and 21 have their own branches,
     * and every other number falls through to the survey branch.
     */
    constructor(activity: FragmentActivity, fragment: HomeFragment) : this(17, activity, fragment)

    constructor(task: Task<*>, executor: Executor) : this(8, task, executor)

    constructor(first: Deferred.DeferredHandler<*>, second: Deferred.DeferredHandler<*>) : this(2, first, second)

    constructor(handler: BaseCognitoHandler, userId: String) : this(14, handler, userId)

    constructor(useCase: GetVehiclesUseCase, cityId: String) : this(15, useCase, cityId)

    constructor(vm: DeleteAccountEmailConfirmationViewModel, code: String) : this(16, vm, code)

    constructor(fragment: MapFragment, map: GoogleMap) : this(18, fragment, map)

    constructor(vm: PaymentsAddViewModel, cardId: String) : this(19, vm, cardId)

    constructor(vm: RegisterPasswordViewModel, password: String) : this(20, vm, password)

    constructor(vm: RegisterAgreementsViewModel, newAgreements: List<*>) : this(21, vm, newAgreements)

    constructor(vm: SurveyResignViewModel, reasons: List<*>) : this(22, vm, reasons)

    constructor(vm: ValuationViewModel, input: String) : this(23, vm, input)

    /**
     * Used with the GetVehiclesUseCase constructor. The tested item o is ignored, and the result
     * is true only when the use case's current cityId equals the cityId captured at construction;
     * for example, captured "A" against current "B" gives false.
     */
    override fun test(o: Any): Boolean {
        val useCase = owner as GetVehiclesUseCase
        val cityId = param as String
        return useCase.cityId == cityId
    }

    /**
     * Used with the Cognito constructor. The emitter is wrapped in a CognitoForgotPasswordHandler
     * and stored on the handler before the request starts, and the stored field is then passed to
     * forgotPasswordInBackground, so the request gets the same object that holds this emitter.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val handler = owner as BaseCognitoHandler
        val userId = param as String
        handler.forgotPasswordHandler = CognitoForgotPasswordHandler(emitter)
        // The userId captured at construction selects the pool user whose password reset is
        // requested.
        val user = handler.userPool.getUser(userId)
        user.forgotPasswordInBackground(handler.forgotPasswordHandler!!)
    }

    /**
     * Passes one provider to both handlers captured by the two-handler constructor, first and then
     * second.
     */
    override fun handle(provider: Provider<Any?>) {
        val first = owner as Deferred.DeferredHandler<Any?>
        val second = param as Deferred.DeferredHandler<Any?>
        first.handle(provider)
        second.handle(provider)
    }

    /**
     * Used with the valuation constructor. A missing geocoder helper ends the single with an
     * IllegalStateException. Any exception thrown while starting the lookup goes to onError, and
     * the value handed to the callback completes the single through onSuccess.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val vm = owner as ValuationViewModel
        val input = param as String
        try {
            val helper = vm.geocoderHelper
            if (helper == null) {
                emitter.onError(IllegalStateException("Geocoder helper is not available"))
                return
            }
            helper.getAddressFromLocationName(input, 5) { emitter.onSuccess(it) }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Used with the map constructor. After each camera stop it stores the target and zoom on the
     * fragment, and it shows the my-location button only when the camera centre is at least 10
     * metres from the user's location.
     */
    override fun onCameraIdle() {
        val fragment = owner as MapFragment
        val map = param as GoogleMap
        val context = fragment.requireContext()
        MapUtils.refresh(context)
        val target = map.cameraPosition.target
        fragment.lastCameraTarget = target
        fragment.lastCameraZoom = map.cameraPosition.zoom
        val results = FloatArray(1)
        val latitude = target.latitude
        val longitude = target.longitude
        val coordinates = (fragment.viewModel as MapViewModel).userLocation.getValue()
        // A missing user location falls back to 0.0 for both coordinates, so the distance is
        // measured to latitude 0, longitude 0 and is usually far above the threshold.
        val userLatitude = coordinates?.latitude ?: 0.0
        val coordinates1 = (fragment.viewModel as MapViewModel).userLocation.getValue()
        // distanceBetween writes the distance in metres into results[0]. For example, 9.5 m hides
        // the button and 10.0 m shows it.
        Location.distanceBetween(latitude, longitude, userLatitude, coordinates1?.longitude ?: 0.0, results)
        val button = (fragment.binding as FragmentMapBinding).mapMyLocationBtn
        button.setVisible(results[0] >= 10.0f)
    }

    /**
     * Used with the activity-and-HomeFragment constructor. A null result, link or path ends the
     * method without navigating.
     */
    override fun onSuccess(result: Any?) {
        val activity = owner as FragmentActivity
        val fragment = param as HomeFragment
        val data = result as PendingDynamicLinkData?
        if (data != null) {
            val linkData = data.link
            var uri: Uri? = null
            if (linkData != null) {
                val link = linkData.toString()
                if (link != null) {
                    uri = Uri.parse(link)
                }
            }
            if (uri != null) {
                val path = uri.path
                if (path != null) {
                    // The children of the main nav host are checked, so the login screen can be
                    // detected even when HomeFragment received the link.
                    val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
                    val fragments = NavHostFragmentUtils.findChildFragments(
                        navHostFragment,
                        "supportFragmentManager.f\u2026FragmentManager.fragments"
                    )
                    // Deep links are ignored while the login screen is shown.
                    if (fragments.none { it is LoginFragment }) {
                        (fragment.viewModel as HomeViewModel).dispatcher.navigateToDeepLink(path)
                    }
                }
            }
        }
    }

    /**
     * Only this method reads kind, so one class serves five different completion actions, one per
     * branch.
     */
    override fun run() {
        when (kind) {
            16 -> {
                val vm = owner as DeleteAccountEmailConfirmationViewModel
                val code = param as String
                // Loading is cleared before the navigation.
                vm.verifying.setValue(false)
                vm.dispatcher.toDeleteAccountConfirmation(code)
            }
            19 -> {
                val vm = owner as PaymentsAddViewModel
                val cardId = param as String
                vm.refreshing.setValue(false)
                val profilesData = vm.profilesLiveData
                var list: ArrayList<PaymentProfile>? = null
                // This builds a copy without the deleted card. With profiles A and B and cardId B,
                // the live data becomes [A]; if the live data held null, null is written back.
                val current: List<PaymentProfile>? = vm.profilesLiveData.getValue()
                if (current != null) {
                    list = ArrayList()
                    for (profile in current.toMutableList()) {
                        if (profile.paymentProfileId != cardId) {
                            list.add(profile)
                        }
                    }
                }
                profilesData.setValue(list)
                // The deleted card id is recorded on the view model after the list update.
                vm.cardIds.add(cardId)
                vm.showMessage(
                    0,
                    R.string.deleted_card_title,
                    R.drawable.ic_birdman_check,
                    cancelable = false,
                    delay = 3000L
                )
                // The action is posted on the main looper with the same 3000 ms delay given to
                // showMessage, so it runs once that delay has passed.
                Handler(Looper.getMainLooper()).postDelayed(app.observers.DelayedScreenAction(vm), 3000L)
            }
            20 -> {
                val vm = owner as RegisterPasswordViewModel
                val password = param as String
                // Refreshing is cleared first. Then the login, ISO code and origin flag held by
                // the view model go to sign-up confirmation together with the password captured at
                // construction.
                vm.refreshing.setValue(false)
                vm.dispatcher.toSignUpConfirmation(
                    vm.login,
                    password,
                    vm.isoCode,
                    vm.isFromLogin,
                    false
                )
            }
            21 -> {
                val vm = owner as RegisterAgreementsViewModel
                val newAgreements = param as List<Nothing>
                vm.mutableAgreements.setValue(newAgreements)
                // The registration status decides the next step.
                vm.checkClient()
            }
            else -> {
                // This branch is reached by the survey constructor and by any other kind not
                // matched above.
                val vm = owner as SurveyResignViewModel
                val reasons = param as List<*>
                vm.analytics.logEvent("rent_cancel", null)
                val properties = AmProperties()
                // Reasons are joined through toString with commas. For example, ["price", "time"]
                // gives "price,time", and an empty list gives an empty string.
                properties.addProperty("fault", reasons.joinToString(",") { it.toString() })
                vm.salesManago.eventCustom("u_carsharing_rental_cancel", properties)
                vm.refreshing.setValue(false)
                // The resign trigger fires with Unit only after both analytics events are sent and
                // refreshing is cleared.
                vm.resignTrigger.setValue(Unit)
            }
        }
    }

}
