/*
 * Holds the SDK's runtime state for one distribution and environment. Each reload builds a locale
 * bundle from Phrase.customLocale and hashes it into a cache key. It then queues a PhraseLoadTask,
 * and that task's future becomes the shared repository in Phrase.repositoryHolder. Sync queues a
 * background task on its own executor, so syncs never wait behind loads. Construction loads once
 * and registers for system locale changes, and each change triggers a reload followed by a sync.
 */
package com.ixmevel.android.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import com.ixmevel.android.sdk.repo.PhraseApi
import com.ixmevel.android.sdk.repo.PhraseDiskCache
import com.ixmevel.android.sdk.repo.PhrasePrefs

import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import app.phrase.tasks.PhraseLoadTask
import app.sync.BackgroundTaskRunnable

internal class PhraseImpl(context: Context, distribution: String, environment: String) {
    val distribution = distribution
    val environment = environment
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread runs loads in the order they were queued.
     */
    val repositoryExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val syncExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val prefs = PhrasePrefs(context)
    val diskCache = PhraseDiskCache(context)
    val api = PhraseApi(distribution, environment, diskCache)
    val appVersion: String?
    /** Base URL of the translations server (a setting). */
    val otaUrl: String = context.getString(R.string.phrase_ota_url)

    init {
        // A blank or missing versionName is handled like an unknown package, which leaves
        // appVersion null.
        appVersion = try {
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            if (appVersion.isNullOrBlank()) throw PackageManager.NameNotFoundException()
            appVersion
        } catch (e: PackageManager.NameNotFoundException) {
            logDebug("Could not read app version")
            null
        }

        // Runs before the receiver is registered, so a repository future exists from construction
        // onward.
        reloadRepository()

        val intentFilter = IntentFilter().also { intent ->
            intent.addAction(Intent.ACTION_LOCALE_CHANGED)
        }

        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                logDebug("Locale changed: ${Locale.getDefault()}")

                // Immediately reset current translations
                reloadRepository()

                // Sync in background
                sync(null)
            }
        }.also { receiver ->
            context.registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * Hex-encodes the SHA-512 digest of "distribution-environment-localeTag", giving 128 lowercase
     * characters. A different tag, distribution or environment gives a different key.
     */
    fun computeCacheKey(localeTag: String): String {
        val hashInput = "${distribution}-${environment}-${localeTag}"
        val hash = MessageDigest.getInstance("SHA-512").digest(hashInput.toByteArray())
        return hash.fold(StringBuilder()) { str, it ->
            str.append(String.format("%02x", it))
        }.toString()
    }

    fun reloadRepository() {
        val localeBundle = LocaleBundle(Phrase.customLocale)
        val key = computeCacheKey(localeBundle.localeTag)
        // Replaces the held future, so later getRepository calls block until this load finishes.
        Phrase.repositoryHolder.repositoryFuture = repositoryExecutor.submit(PhraseLoadTask(this, key, localeBundle))
    }

    fun sync(callback: TranslationsSyncCallback?) {
        val localeBundle = LocaleBundle(Phrase.customLocale)
        val key = computeCacheKey(localeBundle.localeTag)
        syncExecutor.submit(BackgroundTaskRunnable(this, localeBundle, key, callback))
    }
}
