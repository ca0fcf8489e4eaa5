package app.sync

import android.net.Uri
import android.net.UrlQuerySanitizer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixmevel.android.sdk.FailedUpdateException
import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.MissingVersionException
import com.ixmevel.android.sdk.PhraseImpl
import com.ixmevel.android.sdk.TranslationsSyncCallback
import com.ixmevel.android.sdk.c
import com.ixmevel.android.sdk.repo.PhraseApiResult
import com.ixmevel.android.sdk.repo.PhrasePrefs
import app.phrase.sync.TranslationsSyncTask
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * One Runnable serves two jobs; the secondary constructors fix mode to match their argument types,
 * so the casts in run() hold for any instance built through them.
 */
class BackgroundTaskRunnable private constructor(
    private val owner: Any,
    private val context: Any,
    private val callback: Any,
    private val event: Any,
    private val mode: Int
) : Runnable {

    constructor(owner: DefaultScheduler, context: TransportContext, callback: TransportScheduleCallback, event: EventInternal) : this (owner, context, callback, event, 0)
    constructor(owner: PhraseImpl, context: LocaleBundle, callback: String, event: TranslationsSyncCallback) : this (owner, context, callback, event, 1)

    // Mode 0 schedules an event on its transport backend, any other mode syncs the translations of a locale
    override fun run() {
        when (mode) {
            0 -> {
                owner as DefaultScheduler
                context as TransportContext
                callback as TransportScheduleCallback
                try {
                    // A context naming no registered backend is reported to the callback as an
                    // IllegalArgumentException, and the early return skips scheduling.
                    val backend: TransportBackend = owner.c.get(context.b())
                        ?: let {
                            val error = "Transport backend '${context.b()}' is not registered"
                            DefaultScheduler.f.warning(error)
                            callback.a(IllegalArgumentException(error))
                            return
                        }
                    // The callback gets null only after the event is handed on; an exception from
                    // any step here reaches it instead, so it hears exactly once.
                    owner.e.c(EventScheduleRunnable(owner, context, backend.b(event as EventInternal)))
                    callback.a(null)
                } catch (e: Exception) {
                    DefaultScheduler.f.warning("Error scheduling event ${e.message}")
                    callback.a(e)
                }
            }
            else -> {
                owner as PhraseImpl
                context as LocaleBundle
                callback as String
                val api = owner.h
                val locale = context.c
                val prefs = owner.f
                // The identifier is generated only when none is stored, then saved, so every later
                // request sends the same value.
                var uniqueId: String? = prefs.c.a(PhrasePrefs.d[1])
                if (uniqueId == null) {
                    uniqueId = UUID.randomUUID().toString()
                    prefs.c.b(PhrasePrefs.d[1], uniqueId)
                }
                val lastUpdate = owner.f.b.a(PhrasePrefs.d[0])
                val currentVersion = owner.f.a.getString(callback, null)
                val appVersion = owner.i
                val builder = Uri.Builder()
                builder.appendQueryParameter("client", "android")
                builder.appendQueryParameter("unique_identifier", uniqueId)
                builder.appendQueryParameter("sdk_version", "3.1.2")
                // Optional parameters are left out entirely when absent rather than sent empty.
                if (lastUpdate != null) {
                    builder.appendQueryParameter("last_update", lastUpdate)
                }
                if (currentVersion != null) {
                    builder.appendQueryParameter("current_version", currentVersion)
                }
                if (appVersion != null) {
                    builder.appendQueryParameter("app_version", appVersion)
                }
                val encodedQuery = builder.build().encodedQuery
                // The query is taken already encoded from Uri.Builder, so it is appended without
                // further escaping.
                val requestUrl = "https://ota.phraseapp.com/" + api.a + "/" + api.b + "/" + locale + "/xml?" + encodedQuery
                c("Request URL: $requestUrl")
                val connection = FirebasePerfUrlConnection.instrument(URL(requestUrl).openConnection()) as HttpURLConnection
                connection.requestMethod = "GET"
                connection.instanceFollowRedirects = true
                // Both timeouts are in milliseconds: 10000 ms is 10 s to connect and 10 s per
                // read.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                // Every outcome becomes a PhraseApiResult, including a missing version and network
                // failures, so the post below always runs and the connection is always closed.
                val result: PhraseApiResult = try {
                    when (connection.responseCode) {
                        200 -> {
                            // The version of the delivered translations is part of the final (redirected) URL
                            val version = UrlQuerySanitizer(connection.url.toString()).getValue("version")
                                ?: throw MissingVersionException()
                            api.c.c(callback, connection.inputStream)
                            PhraseApiResult.Data(api.c.b(callback), version)
                        }
                        304 -> {
                            c("Translations already up to date")
                            PhraseApiResult.NotModified
                        }
                        else -> {
                            // For any status other than 200 or 304, the error body is read only
                            // for the log line; the thrown exception turns into an Error result.
                            val body = BufferedReader(InputStreamReader(connection.errorStream, Charsets.UTF_8), 8192)
                                .use { it.readText() }
                            c("Could not update translations. Got status: " + connection.responseCode + ": " + body)
                            throw FailedUpdateException()
                        }
                    }
                } catch (e: Throwable) {
                    PhraseApiResult.Error(e)
                } finally {
                    connection.disconnect()
                }
                // The result is posted whatever the outcome, together with the locale bundle and
                // callback it belongs to.
                owner.c.post(TranslationsSyncTask(result, context, owner, callback, (event as TranslationsSyncCallback)))
            }
        }
    }
}
