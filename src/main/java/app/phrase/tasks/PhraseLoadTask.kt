package app.phrase.tasks

import app.concurrent.CompletingTask
import com.google.firebase.concurrent.DelegatingScheduledExecutorService
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.ixmevel.android.sdk.LocaleBundle
import com.ixmevel.android.sdk.PhraseImpl
import com.ixmevel.android.sdk.TranslateRepositoryImpl
import com.ixmevel.android.sdk.repo.PhraseData
import com.ixmevel.android.sdk.repo.PhraseDiskCache
import java.util.Objects
import java.util.concurrent.Callable

/**
 * One Callable serving two jobs, chosen by kind. target, key and bundle are stored untyped and
 * cast back per kind, so each constructor and its branch must agree on their types.
 */
class PhraseLoadTask : Callable<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val key: Any
    @JvmField
    val bundle: Any
    constructor(
        executor: DelegatingScheduledExecutorService,
        callable: Callable<*>,
        completer: DelegatingScheduledFuture.Completer<*>
    ) {
        kind = 0
        target = executor
        key = callable
        bundle = completer
    }

    constructor(phraseImpl: PhraseImpl, localeHash: String, localeBundle: LocaleBundle) {
        kind = 1
        target = phraseImpl
        key = localeHash
        bundle = localeBundle
    }

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val executor =
                    target as DelegatingScheduledExecutorService
                val callable: Callable<*> = key as Callable<*>
                val completer: DelegatingScheduledFuture.Completer<*> =
                    bundle as DelegatingScheduledFuture.Completer<*>
                // The callable is wrapped with its completer before it reaches executor.a. This
                // call returns whatever submit returns.
                executor.a.submit(CompletingTask(callable, completer))
            }
            else -> {
                val phraseImpl = target as PhraseImpl
                val localeHash = key as String
                val localeBundle: LocaleBundle = bundle as LocaleBundle
                var data: PhraseData? = null
                val diskCache = phraseImpl.g
                Objects.requireNonNull(diskCache)
                // Any throwable from the cache read leaves data null, so the call returns null
                // instead of throwing.
                try {
                    data = diskCache.b(localeHash)
                } catch (e: Throwable) {
                    // A failed cache read yields no repository
                }
                if (data != null) TranslateRepositoryImpl(data, localeBundle) else null
            }
        }
    }
}
