/*
 * Receives SMS Retriever broadcasts and reports the outcome to an optional listener. On success it
 * passes a six-digit code, and on timeout it calls the timeout callback. Any other status goes to
 * Crashlytics without notifying the listener.
 */
package eu.cyrotix.base.ui.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ConfirmationCodeBroadcastReceiver : BroadcastReceiver() {

    /**
     * While this is null, success and timeout outcomes are dropped; only the Crashlytics report
     * still happens.
     */
    var listener: OTPReceiveListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            // Assumes the broadcast carries extras holding a Status; a missing bundle throws here.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // A missing message becomes empty, which matches no code, so the listener is
                    // not called.
                    val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // The confirmation code is the first run of six digits in the SMS
                    Regex("[0-9]{6}").find(message)?.let { result ->
                        listener?.onOtpReceived(result.value)
                    }
                }

                CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
                else -> FirebaseCrashlytics.getInstance().recordException(
                    Throwable(
                        "${this::class.java.simpleName} Code not delivered. " +
                                "Status: ${CommonStatusCodes.getStatusCodeString(status.statusCode)}"
                    )
                )
            }
        }
    }

    interface OTPReceiveListener {
        fun onOtpReceived(otp: String)
        fun onTimeout()
    }
}
