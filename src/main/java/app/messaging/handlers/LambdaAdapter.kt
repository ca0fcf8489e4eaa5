/*
 * Implements many RxJava, Play services Task, datatransport and TabLayoutMediator callback
 * interfaces in one class, where the integer kind given to the constructor picks which branch each
 * interface method runs. The companion holds one shared instance per kind, and callers hand a
 * preset instance wherever the matching interface is expected. Each method switches on kind and
 * casts its untyped arguments to the types that branch expects, so an instance used through an
 * interface its kind has no branch for falls into the else branch or fails the cast with a
 * ClassCastException. Instances hold no state besides kind.
 */
package app.messaging.handlers

import app.push.RefreshTrigger
import android.graphics.Bitmap
import android.text.TextUtils
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inappmessaging.internal.AutoValue_InstallationIdResult
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import app.messaging.handlers.ResultUnwrapper.unwrapResult
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.i18n.phonenumbers.PhoneNumberUtil
import eu.cyrotix.base.conn.repository.CountryComparator
import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.CarBoxFrame
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.models.UserStatus
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.Collator
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Shared implementation of several small callbacks; [kind] selects the behaviour of an instance.
 */
class LambdaAdapter(val kind: Int) : Action, BiFunction<Any?, Any?, Any?>, Predicate<Any?>,
    Transformer<Any?, Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    SingleOnSubscribe<Any?>, Function4<Any?, Any?, Any?, Any?, Any?>, OnFailureListener,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Kinds 0 to 29 each get one instance; since an instance carries only its immutable kind, one
     * object per kind serves every caller.
     */
    companion object {
        val RATE_LIMITER_LOG = LambdaAdapter(0)
        val INSTALLATION_ID_COMBINER = LambdaAdapter(1)
        val CACHE_LOG = LambdaAdapter(2)
        val INSTALLATION_ID_NEGATION = LambdaAdapter(3)
        val INSTALLATION_ID_VALID = LambdaAdapter(4)
        val METRIC_BYTES = LambdaAdapter(5)
        val BYTE_ARRAY_IDENTITY = LambdaAdapter(6)
        val FCM_TASK_DEFAULT_CODE = LambdaAdapter(7)
        val FCM_TASK_FORBIDDEN_CODE = LambdaAdapter(8)
        val MESSAGING_EVENT_BYTES = LambdaAdapter(9)
        val CONFIG_FETCH_TASK = LambdaAdapter(10)
        val CONFIG_CONTAINER_TASK = LambdaAdapter(11)
        val BOOLEAN_NEGATION = LambdaAdapter(12)
        val FCM_TOKEN_LOADER = LambdaAdapter(13)
        val COUNTRY_LOADER = LambdaAdapter(14)
        val LIST_MERGER = LambdaAdapter(15)
        val VEHICLE_LIST_MERGER = LambdaAdapter(16)
        val BIKE_METAMODEL_MATCHER = LambdaAdapter(17)
        val CAR_FRAME_ATTACHER = LambdaAdapter(18)
        val PUSH_SERVICE_NOOP = LambdaAdapter(19)
        val BITMAP_PAIR = LambdaAdapter(20)
        val BUNDLE_ICON_ASSIGNER_DEFINITION = LambdaAdapter(21)
        val BUNDLE_ICON_ASSIGNER = LambdaAdapter(22)
        val USER_STATUS_FACTORY = LambdaAdapter(23)
        val PREPAID_BALANCE_PAIRER = LambdaAdapter(24)
        val MAIN_ERROR_LOGGER = LambdaAdapter(25)
        val HOME_ERROR_LOGGER = LambdaAdapter(26)
        val NO_OP_ACTION = LambdaAdapter(27)
        val LOGIN_TAB_CONFIGURER = LambdaAdapter(28)
        val NOOP_TAB_CONFIGURER = LambdaAdapter(29)
    }

    /**
     * Kind 4 passes an InstallationIdResult only when both a() and the token from b() are
     * non-empty, with TextUtils.isEmpty counting null like an empty string; every other kind
     * negates a Boolean input.
     */
    override fun test(t: Any): Boolean =
        when (kind) {
            3 -> !(t as Boolean)
            4 -> !TextUtils.isEmpty((t as InstallationIdResult).a()) && !TextUtils.isEmpty((t as InstallationIdResult).b().token)
            else -> !(t as Boolean)
        }


    /**
     * Kind 9 serializes into a fresh stream and swallows IOException, so a failed write returns
     * whatever bytes were written before it, possibly none.
     */
    override fun apply(t: Any?): Any =
        when (kind) {
            6 -> t as ByteArray
            9 -> ByteArrayOutputStream().apply {
                try {
                    (t as MessagingClientEventExtension).writeTo(this)
                } catch (ignored: IOException) {

                }
            }.toByteArray()
            else -> (t as PerfMetric).toByteArray()
        }


    override fun apply(t1: Any, t2: Any): Any =
        when (kind) {
            1 -> AutoValue_InstallationIdResult(t1 as String, t2 as InstallationTokenResult)
            // Concatenates in argument order, so [a, b] and [c] give [a, b, c].
            15 -> listOf(t1 as List<*>, t2 as List<*>).flatten()
            16 -> listOf(t1 as List<*>, t2 as List<*>).flatten()
            // Mutates and returns the same BikeDetails; getOrThrow rethrows a failed Result, and
            // first throws NoSuchElementException when no metamodel has the id in metamodelId.
            17 -> (t1 as BikeDetails).apply {
                metaModel = ((t2 as Result<*>).getOrThrow() as Iterable<*>).filterIsInstance<BikeMetamodel>()
                    .first { it.id == metamodelId }
            }
            // Each CarDetails gets the first frame whose carId equals its id, then cars left
            // without a frame are dropped while other vehicles stay; cars 1 and 2 with frames only
            // for car 1 return just car 1.
            18 -> (t1 as List<Vehicle<*>>).onEach { vehicle ->
                if (vehicle is CarDetails) {
                    vehicle.lastFrame =
                        (t2 as List<CarBoxFrame>).find { it.carId == vehicle.id }
                }
            }.filterNot { it is CarDetails && it.lastFrame == null }
            20 -> t1 as Bitmap to t2 as Bitmap
            // The icon comes from the group of the first metamodel whose id is in
            // carMetaModelBundle; failing that, from the first group whose own id is in that set;
            // with neither match it becomes null. The same list is returned with its items changed
            // in place.
            21 -> (t2 as List<BundleDefinition>).onEach { bundle ->
                bundle.icon =
                    ((unwrapResult(t1 as Result<*>, "models") as List<VehicleMetamodel>).find {
                        bundle.carMetaModelBundle.contains(
                            it.id
                        )
                    }?.group
                        ?: (unwrapResult(t1, "models") as List<VehicleMetamodel>).map { it.group }
                            .find { bundle.carMetaModelBundle.contains(it.id) })?.groupIconUrl
            }
            // Same icon lookup and fallback as kind 21, applied to Bundle items instead of
            // BundleDefinition.
            22 -> (t2 as List<Bundle>).onEach { bundle ->
                bundle.icon =
                    ((unwrapResult(t1 as Result<*>, "models") as List<VehicleMetamodel>).find {
                        bundle.carMetaModelBundle.contains(
                            it.id
                        )
                    }?.group
                        ?: (unwrapResult(t1, "models") as List<VehicleMetamodel>).map { it.group }
                            .find { bundle.carMetaModelBundle.contains(it.id) })?.groupIconUrl
            }
            // Kinds without a branch of their own fall through to the else branch and return the
            // two arguments as a Pair.
            23 -> UserStatus(t1 as Client, t2 as RegistrationStep)
            else -> t1 to t2
        }

    /**
     * Throws UnsupportedOperationException for every kind.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any =
        throw UnsupportedOperationException()

    /**
     * Kind 13 adapts the FCM token Task to a Single: success goes through RefreshTrigger holding
     * the emitter, and failure or cancellation become onError. Other kinds build a country for
     * each ISO code from its display name in the default locale, skip blank names, attach the
     * dialing code from PhoneNumberUtil and sort with a Collator-backed CountryComparator.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            13 -> FirebaseMessaging.getInstance().token.addOnSuccessListener(RefreshTrigger(emitter))
                .addOnFailureListener { emitter.onError(it) }
                .addOnCanceledListener { emitter.onError(CancellationException()) }
            else -> Locale.getISOCountries()
                .mapNotNull { code ->
                    Locale("", code).getDisplayName().trim().takeIf { it.isNotBlank() }
                        ?.let { Country(code, it, PhoneNumberUtil.getInstance().getCountryCodeForRegion(code)) }
                }.sortedWith(CountryComparator(Collator.getInstance())).let {
                    // The whole sorted list is emitted once as the single success value.
                    emitter.onSuccess(it)
                }
        }
    }

    /**
     * Ignores the task and yields -1 for kind 7 and 403 for every other kind.
     */
    override fun then(task: Task<Any?>): Any =
        when (kind) {
            7 -> -1
            else -> 403
        }

    /**
     * Every kind returns an already completed Task whose result is null.
     */
    override fun then(o: Any?): Task<Any?> =
        when (kind) {
            11 -> Tasks.forResult(null)
            else -> Tasks.forResult(null)
        }

    /**
     * Every kind prints the stack trace.
     */
    override fun onFailure(e: Exception): Unit =
        when (kind) {
            25 -> {
                e.printStackTrace()
            }
            else -> {
                e.printStackTrace()
            }
        }


    /**
     * Only kinds 0 and 2 log a message through Logging.a; other kinds return without doing
     * anything.
     */
    override fun run(): Unit =
        when (kind) {
            0 -> Logging.a("Rate limiter client write success")
            2 -> Logging.a("Wrote to cache")
            else -> {}
        }

    /**
     * Leaves the tab unchanged at every position and for every kind.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
