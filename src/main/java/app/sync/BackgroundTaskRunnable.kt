/*
 * Builds a GET request for one locale's translations from stored prefs and the owner's API
 * settings, runs it on the calling thread, and turns the response into a PhraseApiResult. A 200
 * gives Data after caching the body on disk, a 304 gives NotModified, and any other status or
 * thrown exception gives Error. The result goes to the main handler as a TranslationsSyncTask.
 */
package app.sync

import android.net.Uri
import android.net.UrlQuerySanitizer
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixmevel.android.sdk.FailedUpdateException
import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.MissingVersionException
import com.ixmevel.android.sdk.PhraseImpl
import com.ixmevel.android.sdk.TranslationsSyncCallback
import com.ixmevel.android.sdk.logDebug
import com.ixmevel.android.sdk.repo.PhraseApiResult
import app.phrase.sync.TranslationsSyncTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Syncs the translations of one locale: asks the translations server for a newer version and posts the
 * result to the main thread.
 */
internal class BackgroundTaskRunnable(
    private val owner: PhraseImpl,
    private val context: LocaleBundle,
    private val callback: String,
    private val event: TranslationsSyncCallback?
) : Runnable {

    override fun run() {
        val api = owner.api
        val locale = context.localeTag
        val prefs = owner.prefs
        var uniqueId: String? = prefs.uniqueIdentifier
        // The identifier is created once and stored in prefs, so later requests reuse the same
        // value.
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString()
            prefs.uniqueIdentifier = uniqueId
        }
        val lastUpdate = owner.prefs.lastUpdate
        // The callback string is the key both for the stored current version in shared preferences
        // and for the disk cache entry below.
        val currentVersion = owner.prefs.sharedPreferences.getString(callback, null)
        val appVersion = owner.appVersion
        val builder = Uri.Builder()
        builder.appendQueryParameter("client", "android")
        builder.appendQueryParameter("unique_identifier", uniqueId)
        builder.appendQueryParameter("sdk_version", "3.1.2")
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
        // Path segments are joined with slashes after otaUrl, then the encoded query follows; for
        // example, distribution d, environment e and locale de give
        // d/e/de/xml?client=android&unique_identifier=...
        val requestUrl = owner.otaUrl + api.distribution + "/" + api.environment + "/" + locale + "/xml?" + encodedQuery
        logDebug("Request URL: $requestUrl")
        val connection = FirebasePerfUrlConnection.instrument(URL(requestUrl).openConnection()) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.instanceFollowRedirects = true
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        val result: PhraseApiResult = try {
            when (connection.responseCode) {
                200 -> {
                    // The version of the delivered translations is part of the final (redirected) URL
                    val version = UrlQuerySanitizer(connection.url.toString()).getValue("version")
                        ?: throw MissingVersionException()
                    // The body is stored first and then read back from the cache; a null load
                    // throws here and becomes an Error result.
                    api.diskCache.store(callback, connection.inputStream)
                    PhraseApiResult.Data(api.diskCache.load(callback)!!, version)
                }
                304 -> {
                    logDebug("Translations already up to date")
                    PhraseApiResult.NotModified
                }
                else -> {
                    // The error body is read only for logging. The update still fails with
                    // FailedUpdateException, which the catch turns into an Error result.
                    val body = BufferedReader(InputStreamReader(connection.errorStream, Charsets.UTF_8), 8192)
                        .use { it.readText() }
                    logDebug("Could not update translations. Got status: " + connection.responseCode + ": " + body)
                    throw FailedUpdateException()
                }
            }
        } catch (e: Throwable) {
            PhraseApiResult.Error(e)
        } finally {
            // Runs after the body has been stored or read, on success and on failure alike.
            connection.disconnect()
        }
        owner.mainHandler.post(TranslationsSyncTask(result, context, owner, callback, event))
    }
}
