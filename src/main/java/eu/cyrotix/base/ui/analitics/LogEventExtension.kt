/*
 * Extension helpers that report throwables to two analytics backends and log a sign-up break event
 * to Firebase. Both error loggers build the same message: the throwable's simple class name, then
 * a newline and either the API error name for a TransportError or the throwable's message when
 * that message is not blank.
 */
package eu.cyrotix.base.ui.analitics

import androidx.fragment.app.Fragment
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.error.TransportError

fun AmMonitor.logMonitorEvent(eventName: String, throwable: Throwable) {
    val properties = AmProperties()
    // For example, an exception whose message is null or blank is reported as its class name
    // alone, with no trailing newline.
    val message = if (throwable is TransportError) {
        "\n${throwable.codeToApiError().name}"
    } else {
        if (throwable.message.isNullOrBlank()) {
            ""
        } else {
            "\n${throwable.message}"
        }
    }
    properties.addProperty(
        "message", "${throwable.javaClass.simpleName}$message"
    )
    eventCustom(eventName, properties)

}

fun FirebaseAnalytics.logFirebaseEvent(eventName: String, throwable: Throwable) {
    logEvent(eventName) {
        param(
            "message", throwable.javaClass.simpleName + (if (throwable is TransportError) {
                "\n${throwable.codeToApiError().name}"
            } else {
                if (throwable.message.isNullOrBlank()) {
                    ""
                } else {
                    "\n${throwable.message}"
                }
            })
        )
    }
}

/**
 * Uses the default Firebase analytics instance and records the receiving fragment's class name as
 * the screen_refferer parameter.
 */
fun Fragment.logScreenReferrer() {
    val firebaseAnalytics = Firebase.analytics
    firebaseAnalytics.logEvent("sign_up_break") {
        param("screen_refferer", this@logScreenReferrer.javaClass.simpleName)

    }
}

fun FirebaseAnalytics.logSignUpError(error: Throwable) {
    logFirebaseEvent("sign_up_error", error)
}
