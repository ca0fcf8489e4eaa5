/*
 * Receives Firebase push messages, turns them into in-app broadcasts and system notifications, and
 * uploads refreshed push tokens. onCreate registers the service with the process lifecycle and
 * creates the notification channel, and the ON_START and ON_STOP callbacks keep isForeground
 * current. onMessageReceived sends typed NorroVio pushes to PushActionExecutor. Data pushes whose
 * NOTIFICATION_TOPIC names a PushAction get a title and body, go to PushHandlerRepository, and are
 * broadcast inside the app package; other pushes are shown as a notification directly.
 * showNotification posts to the channel created in onCreate, so both must use the same channel id
 * string.
 */
package eu.cyrotix.base.ui.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties
import com.norrovio.lib.helper.MiscTools
import com.norrovio.lib.helper.StringTools
import com.norrovio.lib.push.PushActionExecutor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import app.messaging.handlers.ErrorLoggingConsumer
import app.messaging.handlers.LambdaAdapter

import eu.cyrotix.base.domain.model.BikeCommand
import eu.cyrotix.base.domain.model.BikeCommandResult
import eu.cyrotix.base.domain.model.CarCommand
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.CommandStatus
import eu.cyrotix.base.domain.model.FailureBikeCommandConditionType
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.domain.repository.PushHandlerRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.ui.R

import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Android creates this service itself, so KoinComponent lets it resolve its dependencies through
 * inject() and get() instead of receiving them from a constructor.
 */
class BasePushService : FirebaseMessagingService(), LifecycleObserver, KoinComponent {

    private val pushRepository: PushRepository by inject()
    private val amMonitor: AmMonitor by inject()

    /**
     * The JVM setter is named setIsForeground; for an is-prefixed property Kotlin would otherwise
     * name it setForeground. The flag starts false, so until the first ON_START the service treats
     * the app as being in the background.
     */
    @set:JvmName("setIsForeground")
    var isForeground = false

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity becomes visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        isForeground = true
    }

    /**
     * ON_STOP comes only after the app's last activity has stopped, so moving between activities
     * keeps the flag true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        isForeground = false
    }

    override fun onCreate() {
        super.onCreate()

        // A newly added observer is brought up to the lifecycle's current state, so if the app is
        // already visible, onForegroundStart runs at once and isForeground starts correct.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(this)

        // The id must match the channel id in showNotification. Creating a channel whose id
        // already exists only updates its name and description, so this is safe to repeat on every
        // onCreate.
        val notificationChannel = NotificationChannel(
            "CyrotixDefaultNotificationID",
            applicationContext.getString(R.string.notification_default_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = applicationContext.getString(R.string.notification_default_description)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing the observer stops the process lifecycle from keeping a reference to a
        // destroyed service and calling it.
        ProcessLifecycleOwner.get().lifecycle
            .removeObserver(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The NorroVio helpers work on a Bundle, so the string map is converted before the sender
        // and type are read.
        val messageBundle = MiscTools.convertMapToBundle(message.data)
        val messageSender = messageBundle.getString("sender")
        // Only NorroVio pushes with a non-empty "type" are handed to PushActionExecutor and stop
        // here. Those without a type fall through to the handling below.
        val isAmMessage = messageSender == "norrovio"
        if (isAmMessage) {
            val messageType = messageBundle.getString("type")

            if (StringTools.hasLength(messageType)) {
                PushActionExecutor(messageBundle, applicationContext).chooseAction(messageType)
                return
            }
        }

        // If the message id parses as an Int it is used as the notification id. Otherwise the
        // current time in milliseconds is cut to its low 32 bits, so the id can be negative.
        // Posting with the same id replaces the earlier notification.
        val notificationId =
            (message.messageId?.toIntOrNull() ?: System.currentTimeMillis().toInt())
        // Each NOTIFICATION_TOPIC value is compared with every PushAction's toString. For example,
        // "RENTAL_END_FAILED" matches, while a missing key or an unknown text falls to the else
        // branch at the end.
        val isKnownPushAction =
            message.data.any { it.key == "NOTIFICATION_TOPIC" && PushAction.values().toList().any { action -> action.toString() == it.value } }
        if (isKnownPushAction) {
            Log.d("BasePushService", "Data: ${message.data}")

            val pushAction = PushAction.valueOf(message.data["NOTIFICATION_TOPIC"]!!)

            // All three values stay null for actions the when ignores, so those actions are
            // broadcast with null extras and never produce a notification.
            var title: String? = null
            var modalMessage: String? = null
            var commandResponse: String? = null

            when (pushAction) {
                PushAction.CAR_COMMAND_RESPONSE -> {
                    commandResponse = message.data["BODY"]
                    // Gson returns null for a null body, which the null check below handles.
                    val commandResult = Gson().fromJson(
                        commandResponse,
                        CarCommandResult::class.java
                    )

                    // Only failed commands get a title and message. A successful result leaves the
                    // title null, so it is only broadcast, with the raw JSON as COMMAND_RESULT.
                    if (commandResult != null && commandResult.status == CommandStatus.FAILED) {
                        // Any command other than the two door commands leaves the title null, so
                        // no notification is shown, although the message is still broadcast.
                        title = when (commandResult.carBoxCommand) {
                            CarCommand.OPEN_DOOR -> applicationContext.getString(R.string.notification_title_command_open_door)
                            CarCommand.CLOSE_DOOR -> applicationContext.getString(R.string.notificaiton_title_command_close_door)
                            else -> null
                        }

                        // A null or empty list becomes a single UNKNOWN, so the message is never
                        // blank: [] gives the text of error_unknown_title.
                        val conditions =
                            commandResult.failureConditionTypes?.takeIf { it.isNotEmpty() }
                                ?: listOf(FailureCarCommandConditionType.UNKNOWN)

                        // Each condition becomes one localized line. For example, [DRIVER_DOOR,
                        // TRUNK] gives two lines joined by "\n". Because this when is an
                        // expression over an enum, any new FailureCarCommandConditionType constant
                        // needs a branch here before the code compiles.
                        modalMessage = conditions.joinToString(separator = "\n") {
                            applicationContext.getString(
                                when (it) {
                                    FailureCarCommandConditionType.CENTRAL_LOCK -> R.string.rental_error_central_lock_message
                                    FailureCarCommandConditionType.DRIVER_DOOR -> R.string.rental_error_left_front_door_message
                                    FailureCarCommandConditionType.PASSENGER_DOOR -> R.string.rental_error_right_front_door_message
                                    FailureCarCommandConditionType.REAR_LEFT_DOOR -> R.string.rental_error_left_back_door_message
                                    FailureCarCommandConditionType.REAR_RIGHT_DOOR -> R.string.rental_error_right_back_door_message
                                    FailureCarCommandConditionType.TRUNK -> R.string.rental_error_trunk_message
                                    FailureCarCommandConditionType.GPS -> R.string.rental_error_no_gps_message
                                    FailureCarCommandConditionType.GSM -> R.string.rental_error_no_gsm_message
                                    FailureCarCommandConditionType.I_BUTTON -> R.string.rental_error_key_message
                                    FailureCarCommandConditionType.RFID_1,
                                    FailureCarCommandConditionType.RFID_2,
                                    FailureCarCommandConditionType.RFID_3 -> R.string.rental_error_fuel_card_message
                                    FailureCarCommandConditionType.HANDBRAKE,
                                    FailureCarCommandConditionType.PARKING_MODE -> R.string.rental_error_hand_break_message
                                    FailureCarCommandConditionType.LIGHTS -> R.string.rental_error_lights_message
                                    FailureCarCommandConditionType.IGNITION -> R.string.rental_error_starter_message
                                    FailureCarCommandConditionType.HOOD -> R.string.rental_error_hood_message
                                    FailureCarCommandConditionType.RED_ZONE -> R.string.rental_error_red_zone_message
                                    FailureCarCommandConditionType.WRONG_PLACE -> R.string.rental_error_wrong_place_message
                                    FailureCarCommandConditionType.NO_CYROTIX_ZONE -> R.string.rental_error_not_cyrotix_zone_message
                                    FailureCarCommandConditionType.UNKNOWN -> R.string.error_unknown_title
                                }
                            )
                        }
                    }
                }
                // Bike UNLOCK and LOCK reuse the car door titles.
                PushAction.BIE_COMMAND_RESPONSE -> {
                    commandResponse = message.data["BODY"]
                    val commandResult = Gson().fromJson(
                        commandResponse,
                        BikeCommandResult::class.java
                    )

                    if (commandResult != null && commandResult.status == CommandStatus.FAILED) {
                        title = when (commandResult.bikeBoxCommand) {
                            BikeCommand.UNLOCK -> applicationContext.getString(R.string.notification_title_command_open_door)
                            BikeCommand.LOCK -> applicationContext.getString(R.string.notificaiton_title_command_close_door)
                            else -> null
                        }

                        // Unlike the car branch, there is no UNKNOWN fallback here, so an empty
                        // failure list joins to an empty string.
                        modalMessage = commandResult.failureConditionTypes.joinToString(separator = "\n") {
                            applicationContext.getString(
                                when (it) {
                                    FailureBikeCommandConditionType.UNABLE_TO_UNLOCK,
                                    FailureBikeCommandConditionType.UNABLE_TO_LOCK -> R.string.rental_error_central_lock_message
                                    FailureBikeCommandConditionType.GPS -> R.string.rental_error_no_gps_message
                                }
                            )
                        }
                    }
                }
                PushAction.RESERVATION_ENDED_BY_BO,
                PushAction.RESERVATION_EXPIRED,
                PushAction.RENTAL_ENDED_BY_BO,
                PushAction.CARD_CHARGE_SUCCESS,
                PushAction.CARD_CHARGE_FAILED,
                PushAction.SUBSCRIPTION_CHARGE_SUCCESS,
                PushAction.SUBSCRIPTION_CHARGE_FAILED,
                PushAction.PREPAID_CHARGE_SUCCESS,
                PushAction.PREPAID_CHARGE_FAILED,
                PushAction.TPAY_CHARGE_SUCCESS,
                PushAction.TPAY_CHARGE_FAILED,
                PushAction.CAR_WASH_REJECTED,
                PushAction.PURCHASE_CALLBACK_PBL,
                PushAction.RESERVATION_START_FAILED,
                PushAction.RENTAL_START_FAILED,
                PushAction.BUNDLE_CHARGE_FAILED,
                PushAction.BUNDLE_CHARGE_SUCCESS -> {
                    // Successful purchases are reported to NorroVio with the product type
                    when (pushAction) {
                        // Only these three success actions produce a product name. Every other
                        // action yields null, so the let block is skipped and no event is sent.
                        PushAction.SUBSCRIPTION_CHARGE_SUCCESS -> "subscription"
                        PushAction.PREPAID_CHARGE_SUCCESS -> "prepaid"
                        PushAction.BUNDLE_CHARGE_SUCCESS -> "bundle"
                        else -> null
                    }?.let {
                        AmProperties().apply { addProperty("product_name", it) }
                            .let { properties ->
                                amMonitor.eventCustom("u_successful_checkout_payment", properties)
                            }
                    }

                    // Title and body come from the payload, and MODAL_MESSAGE is preferred over
                    // BODY. Without a TITLE key the title stays null, so no notification is shown.
                    title = message.data["TITLE"]
                    modalMessage = message.data["MODAL_MESSAGE"]
                        ?: message.data["BODY"]
                }
                // A fixed localized title means this action always gets a notification while the
                // app is in the background, provided BODY is present.
                PushAction.RENTAL_END_FAILED -> {
                    title = applicationContext.getString(R.string.notification_title_end_rental_fail)
                    modalMessage = message.data["BODY"]
                }
                PushAction.ESPAGO_CARD_ADDED_CALLBACK_3DS,
                PushAction.DOCUMENT_PAY_FAILED,
                PushAction.DOCUMENT_PAY_SUCCESS,
                PushAction.DOCUMENT_PAY_CALLBACK_PBL-> {
                    // No title is set for these actions, so they never produce a system
                    // notification and reach the app only through the broadcast and the
                    // repository.
                    modalMessage = message.data["MODAL_MESSAGE"]
                        ?: message.data["BODY"]
                }
                else -> {
                }
            }

            // The repository is looked up on each call and is told about every recognised action,
            // including those the when ignores.
            get<PushHandlerRepository>().handlePushAction(pushAction)
            // The intent action is the PushAction's toString, and setPackage keeps the broadcast
            // within this app. BODY carries modalMessage rather than the raw payload, and
            // COMMAND_RESULT is non-null only for command responses.
            applicationContext.sendBroadcast(
                Intent(pushAction.toString())
                    .setPackage(applicationContext.packageName)
                    .putExtra("TITLE", title)
                    .putExtra("BODY", modalMessage)
                    .putExtra("COMMAND_RESULT", commandResponse)
            )

            // While the app is visible, nothing is shown in the system tray; the broadcast and
            // repository are the only outputs.
            if (isForeground.not() && title != null && modalMessage != null) {
                showNotification(notificationId, title, modalMessage)
            }

            // Returning here keeps recognised actions from also reaching the generic notification
            // path below.
            return
        } else {
            Log.d(
                "BasePushService", "Notification: Title --> ${message.notification?.title}" +
                    ", Body --> ${message.notification?.body}"
            )

            // Pushes without a recognised topic are shown whether or not the app is in the
            // foreground, and the title or body may be null.
            showNotification(
                notificationId,
                message.notification?.title,
                message.notification?.body
            )
        }
    }

    private fun showNotification(
        notificationId: Int,
        title: String?,
        body: String?
    ) {
        // The intent opens the app's launcher activity. Because request code NONE and
        // FLAG_UPDATE_CURRENT are used, every notification shares one PendingIntent, which is
        // updated in place. FLAG_IMMUTABLE is required when targeting Android 12 or newer.
        val notificationIntent =
            packageManager.getLaunchIntentForPackage(packageName)
        val notificationPendingIntent = PendingIntent.getActivity(
            this, NONE,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(
            this,
            "CyrotixDefaultNotificationID"
        ).apply {
            // The app's own icon is used where it can be read, and a bundled drawable is used if
            // the lookup throws.
            try {
                setSmallIcon(
                    packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    ).icon
                )
            } catch (e: Throwable) {
                setSmallIcon(R.drawable.ic_birdman_notification)
            }

            color = ContextCompat.getColor(applicationContext, R.color.secondary_500)
            // Tapping the notification opens the app and removes the notification.
            setAutoCancel(true)
            setContentIntent(notificationPendingIntent)
            setContentTitle(title)
            // BigTextStyle lets multi-line bodies, such as newline-joined failure conditions,
            // expand in full.
            setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        // Reusing an id that is already showing replaces that notification instead of adding
        // another.
        NotificationManagerCompat.from(this)
            .notify(notificationId, notificationBuilder.build())
    }

    /**
     * FCM calls this when it issues a new token. The upload runs on the io scheduler; success is
     * ignored, errors go to the logging consumer, and the subscription is not kept.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        pushRepository.updatePushToken(token)
            .subscribeOn(Schedulers.io())
            .subscribe(LambdaAdapter.PUSH_SERVICE_NOOP, ErrorLoggingConsumer.PUSH_SERVICE_ERROR)
    }

    companion object {

        /**
         * Used as the PendingIntent request code in showNotification.
         */
        const val NONE = 0
    }
}
