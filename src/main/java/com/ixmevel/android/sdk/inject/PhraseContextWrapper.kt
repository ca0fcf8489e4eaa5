/*
 * Wraps a context so that its resources go through PhraseResources, which is backed by the shared
 * repository holder.
 */
package com.ixmevel.android.sdk.inject

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import com.ixmevel.android.sdk.Phrase

internal class PhraseContextWrapper(base: Context) : ContextWrapper(base) {
    /**
     * Built once, on first use. Resources that are already wrapped are reused rather than wrapped
     * again.
     */
    private val resourcesLazy = lazy {
        val superResources: Resources = super.getResources()
        if (superResources is PhraseResources) {
            superResources
        } else {
            PhraseResources(superResources, Phrase.repositoryHolder)
        }
    }

    override fun getResources(): Resources {
        return resourcesLazy.value
    }
}
