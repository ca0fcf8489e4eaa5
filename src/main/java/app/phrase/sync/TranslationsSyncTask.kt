/*
 * Applies the result of a translations fetch to the SDK. Data installs a new repository, wrapped
 * in an already completed future, as the global one, stores the fetched version under the locale
 * hash and the load time, then reports success. NotModified reports success without changes, and
 * Error reports failure. The callback is nullable, so when none is given every outcome is reported
 * to nobody.
 */
package app.phrase.sync

import com.ixmevel.android.sdk.CompletedFuture
import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.Phrase
import com.ixmevel.android.sdk.PhraseImpl
import com.ixmevel.android.sdk.TranslateRepositoryImpl
import com.ixmevel.android.sdk.TranslationsSyncCallback
import com.ixmevel.android.sdk.repo.PhraseApiResult

internal class TranslationsSyncTask(
    private val apiResult: PhraseApiResult,
    private val localeBundle: LocaleBundle,
    private val phraseImpl: PhraseImpl,
    private val localeHash: String,
    private val callback: TranslationsSyncCallback?,
) : Runnable {

    override fun run() {
        when (val result = apiResult) {
            is PhraseApiResult.Data -> {
                Phrase.repositoryHolder.repositoryFuture = CompletedFuture(
                    TranslateRepositoryImpl(
                        result.data,
                        localeBundle,
                    )
                )
                // Remember the version fetched for this locale hash.
                phraseImpl.prefs.sharedPreferences.edit().putString(localeHash, result.version).apply()
                // Store the time of this load in seconds.
                phraseImpl.prefs.lastUpdate = (System.currentTimeMillis() / 1000L).toString()
                // true tells the callback that new translations were installed, unlike the false
                // sent for NotModified.
                callback?.onSuccess(true)
            }
            is PhraseApiResult.NotModified -> callback?.onSuccess(false)
            is PhraseApiResult.Error -> callback?.onFailure()
        }
    }
}
