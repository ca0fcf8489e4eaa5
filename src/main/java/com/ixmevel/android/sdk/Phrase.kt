package com.ixmevel.android.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.PhraseBaseAppCompatDelegate
import android.content.Context
import android.content.ContextWrapper
import com.ixmevel.android.sdk.inject.PhraseContextWrapper

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import kotlin.jvm.JvmStatic

object Phrase {
    internal var impl: PhraseImpl? = null
    internal var customLocale: String? = null

    internal val repositoryHolder: RepositoryHolder = RepositoryHolder()
    /**
     * Weak keys and values, so an entry never keeps a finished activity or its delegate alive.
     */
    internal val activityDelegates = WeakHashMap<AppCompatActivity, WeakReference<PhraseBaseAppCompatDelegate>>()

    // Wraps a context once; an already wrapped context is returned as it is
    internal val ContextWrapperFactory: (Context) -> ContextWrapper = { context ->
        when (context) {
            is PhraseContextWrapper -> context
            else -> PhraseContextWrapper(context)
        }
    }

    /**
     * Starts the SDK: loads the cached translations of the current locale and listens for locale changes.
     */
    @JvmStatic fun setup(context: Context, distribution: String, environment: String) {
        impl = PhraseImpl(context.applicationContext, distribution, environment)
    }

    /**
     * Sets a custom locale.
     */
    @JvmStatic fun setLocale(localeString: String?) {
        // Before initialization this only stores the value; PhraseImpl picks it up when its init
        // runs reloadRepository.
        customLocale = localeString
        // Immediately reset translations
        impl?.reloadRepository() ?: logDebug("Phrase has not been initialized")
    }
}
