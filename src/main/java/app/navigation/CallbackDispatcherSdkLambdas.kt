/*
 * Several SDK callbacks share one class, and each instance holds a kind number, an owner object
 * and a parameter. Each constructor fixes the kind from its argument types. The interface method
 * the SDK calls (execute, run, then or displayMessage) branches on kind and casts owner and param
 * back to the types that constructor took. An instance must therefore reach only the method
 * matching its kind, or those casts throw ClassCastException. The realtime-connection path reports
 * its outcome through the client's own calls, and the task it returns carries nothing.
 */
package app.navigation

import android.app.Activity
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.emoji2.text.b_2
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.dispatch.DispatchRunnable
import app.messaging.events.MetricsEventListener
import app.messaging.handlers.MetricsSuccessListener
import com.norrovio.lib.AmProperties
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.display.internal.Logging
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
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
 * Callbacks of the Firebase and datatransport SDKs that the decompiler merged into
 * CallbackDispatcher. They read those SDKs' private members (and in-app messaging, which is not
 * served), so they stand here as a copy of library code and stay out of the build; the SDK jars
 * hold the originals. Moved out of CallbackDispatcher unchanged.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcherSdkLambdas private constructor(
    val kind: Int,
    val owner: Any?,
    val param: Any?
) : SynchronizationGuard.CriticalSection<Any?>,
    FirebaseInAppMessagingDisplay,
    Continuation<Any?, Any?>,
    Action {

    /**
     * Kind 0: execute passes the event list to uploader.c.m and returns null.
     */
    constructor(uploader: Uploader, events: Iterable<*>) : this(0, uploader, events)

    /**
     * Kind 1: execute walks the map, casting each key to String and each value to Int, so an entry
     * of any other type throws ClassCastException.
     */
    constructor(uploader: Uploader, droppedCounts: Map<*, *>) : this(1, uploader, droppedCounts)

    /**
     * Kind 3 is used through displayMessage, which never reads kind.
     */
    constructor(
        display: com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
        activity: Activity
    ) : this(3, display, activity)

    /**
     * Kind 4: run stores the response on the client's d field.
     */
    constructor(client: CampaignCacheClient, response: FetchEligibleCampaignsResponse) : this(4, client, response)

    /**
     * Kind 7 (dismiss) and kind 5 (action) share a DisplayCallbacksImpl owner, and overload
     * resolution on the second argument's type picks between them.
     */
    constructor(
        callbacks: DisplayCallbacksImpl,
        dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
    ) : this(7, callbacks, dismissType)

    constructor(
        callbacks: DisplayCallbacksImpl,
        action: com.google.firebase.inappmessaging.model.Action
    ) : this(5, callbacks, action)

    /**
     * Kind 9: run replaces the limiter's c with a MaybeJust of this rate limit.
     */
    constructor(client: RateLimiterClient, rateLimit: RateLimitProto.RateLimit) : this(9, client, rateLimit)

    /**
     * Kind 10: then removes this key from the deduplicator.
     */
    constructor(deduplicator: RequestDeduplicator, key: String) : this(10, deduplicator, key)

    /**
     * Kinds 12 and 11 both take a ConfigFetchHandler, and the second argument's type, Date or Map,
     * picks between them.
     */
    constructor(handler: ConfigFetchHandler, fetchTime: Date) : this(12, handler, fetchTime)

    constructor(handler: ConfigFetchHandler, customHeaders: Map<*, *>) : this(11, handler, customHeaders)

    /**
     * Kind 13 has no branch of its own in then and falls to its else branch.
     */
    constructor(client: ConfigRealtimeHttpClient, connectionTask: Task<*>) : this(13, client, connectionTask)

    /**
     * The stored connection task drives this method, not the task passed to then. A failed task
     * becomes an IOException, which is only logged, so responseCode stays null. For example, a
     * null code counts as a retry, so m gets the current time and i runs. A code of 500 that e
     * rejects for retry yields the formatted message with 500, sent through h.
     */
    private fun handleRealtimeConnection(): Any {
        val client = owner as ConfigRealtimeHttpClient
        val connectionTask = param as Task<*>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!connectionTask.isSuccessful) {
                // The IOException is caught below, the same as a failure while connecting or
                // reading the response code.
                throw IOException(connectionTask.exception)
            }
            client.j(true)
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            // Only status 200 runs the three calls below; any other code goes straight to finally.
            if (responseCode == 200) {
                // The write is made while holding the client's monitor.
                synchronized(client) {
                    client.c = 8
                }
                client.o.d(0, ConfigMetadataClient.f)
                client.l(connection).c()
            }
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Exception connecting to real-time RC backend. Retrying the connection...",
                e
            )
        } finally {
            // finally runs after success and after an IOException; an exception of any other type
            // still passes through it before it propagates.
            client.b(connection)
            client.j(false)
            // A null code (failed task, or an IOException before the code was read) always means
            // retry; otherwise client.e decides from the code.
            val retry = responseCode == null || client.e(responseCode)
            if (retry) {
                client.m(Date(client.n.currentTimeMillis()))
            }
            if (!retry && responseCode != 200) {
                val message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                // connection!! holds here because a non-null responseCode was read from the
                // connection assigned just before it. A 403 takes its message from the error
                // stream, and any other code gets the formatted text.
                val errorMessage = if (responseCode == 403) client.g(connection!!.errorStream) else message
                client.h(
                    FirebaseRemoteConfigServerException(
                        responseCode!!,
                        errorMessage,
                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR
                    )
                )
            } else {
                // This is reached on a retry, or on 200 without a retry.
                client.i()
            }
        }
        // The returned task always completes with null; errors leave only through client.h.
        return Tasks.forResult(null)
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        val display = owner as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
        val activity = param as Activity
        // Only one message is shown at a time. While p is set, a new message is logged and
        // dropped. Otherwise the message and its callbacks are stored before e(activity) runs.
        if (display.p == null) {
            display.p = inAppMessage
            display.q = callbacks
            display.e(activity)
        } else {
            Logging.a("Active FIAM exists. Skipping trigger")
        }
    }

    /**
     * Every kind other than 0 is handled as kind 1.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = owner as Uploader
                val events = param as Iterable<Nothing>
                uploader.c.m(events)
                return null
            }
            else -> {
                val uploader = owner as Uploader
                val droppedCounts = param as Map<*, *>
                for ((key, value) in droppedCounts) {
                    uploader.i.e(value as Int, LogEventDropped.Reason.INVALID_PAYLOD, key as String)
                }
                return null
            }
        }
    }

    /**
     * Kinds without a branch here do nothing.
     */
    override fun run() {
        when (kind) {
            4 -> {
                (owner as CampaignCacheClient).d = param as FetchEligibleCampaignsResponse
            }
            5 -> {
                val callbacks = owner as DisplayCallbacksImpl
                val action = param as com.google.firebase.inappmessaging.model.Action
                val metricsLogger = callbacks.f
                val message = callbacks.h
                // When message.b.c is true, the id listener and the logged event are both skipped;
                // the listener loop below runs either way.
                if (!message.b.c) {
                    metricsLogger.c.id.addOnSuccessListener(
                        metricsLogger.g,
                        MetricsSuccessListener(metricsLogger, message, 0)
                    )
                    metricsLogger.c(message, "fiam_action", true)
                }
                val listenerManager = metricsLogger.f
                // Each registered listener gets its own task on executor a. Kind 5 reads map b,
                // kind 6 reads map d and kind 7 reads map c.
                for (listener in listenerManager.b.values) {
                    val executor = listenerManager.a
                    executor.execute(b_2(listener, message, action))
                }
            }
            // Unlike kinds 5 and 7, kind 6 logs no event of its own here; it only adds the id
            // listener.
            6 -> {
                val callbacks = owner as DisplayCallbacksImpl
                val reason = param as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
                val metricsLogger = callbacks.f
                val message = callbacks.h
                if (!message.b.c) {
                    metricsLogger.c.id.addOnSuccessListener(
                        metricsLogger.g,
                        MetricsEventListener(metricsLogger, message, reason)
                    )
                }
                val listenerManager = metricsLogger.f
                for (listener in listenerManager.d.values) {
                    val executor = listenerManager.a
                    executor.execute(b_2(listener, message, reason))
                }
            }
            7 -> {
                val callbacks = owner as DisplayCallbacksImpl
                val dismissType = param as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
                val metricsLogger = callbacks.f
                val message = callbacks.h
                if (!message.b.c) {
                    metricsLogger.c.id.addOnSuccessListener(
                        metricsLogger.g,
                        MetricsEventListener(metricsLogger, message, dismissType)
                    )
                    // A dismissal is logged with false, while an action above is logged with true.
                    metricsLogger.c(message, "fiam_dismiss", false)
                }
                val listenerManager = metricsLogger.f
                for (listener in listenerManager.c.values) {
                    val executor = listenerManager.a
                    executor.execute(DispatchRunnable(listener, message))
                }
            }
            9 -> {
                val limiter = owner as RateLimiterClient
                val rateLimit = param as RateLimitProto.RateLimit
                // A null rateLimit throws NullPointerException with "item is null" before c is
                // replaced.
                limiter.c = MaybeJust(Objects.requireNonNull(rateLimit, "item is null"))
            }
        }
    }

    /**
     * Any kind other than 10, 11 or 12 ends in handleRealtimeConnection.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            10 -> {
                val deduplicator = owner as RequestDeduplicator
                val key = param as String
                // The removal happens under the deduplicator's lock, and the same task is
                // returned, so its result passes through unchanged.
                synchronized(deduplicator) {
                    deduplicator.b.remove(key)
                    return task
                }
            }
            11 -> {
                val handler = owner as ConfigFetchHandler
                val customHeaders = param as Map<String, String>
                return handler.b(task as Task<ConfigContainer>, 0L, customHeaders)
            }
            12 -> {
                val handler = owner as ConfigFetchHandler
                val fetchTime = param as Date
                // The status written depends on the outcome. Success writes -1 and records
                // fetchTime, and a throttled failure writes 2. Any other failure writes 1, and a
                // failed task with a null exception writes nothing. In every case the input task
                // is returned.
                if (task.isSuccessful) {
                    val metadata = handler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time)
                            .apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = handler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = handler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
            else -> return handleRealtimeConnection()
        }
    }
}
