package app.phrase.tasks

import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.PhraseImpl
import com.ixmevel.android.sdk.TranslateRepository
import com.ixmevel.android.sdk.TranslateRepositoryImpl
import com.ixmevel.android.sdk.repo.PhraseData
import java.util.Objects
import java.util.concurrent.Callable

/**
 * Loads the cached translations of one locale hash into a repository, or null when none are cached.
 */
internal class PhraseLoadTask(
    @JvmField val target: PhraseImpl,
    @JvmField val key: String,
    @JvmField val bundle: LocaleBundle,
) : Callable<TranslateRepository?> {

    override fun call(): TranslateRepository? {
        val phraseImpl = target
        val localeHash = key
        val localeBundle: LocaleBundle = bundle
        var data: PhraseData? = null
        val diskCache = phraseImpl.diskCache
        Objects.requireNonNull(diskCache)
        // Any throwable from the cache read leaves data null, so the call returns null
        // instead of throwing.
        try {
            data = diskCache.load(localeHash)
        } catch (e: Throwable) {
            // A failed cache read yields no repository
        }
        return if (data != null) TranslateRepositoryImpl(data, localeBundle) else null
    }
}
