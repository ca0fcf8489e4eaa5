/*
 * Each text lookup turns the resource id into its entry name, asks the holder's current repository
 * for that name, and converts the answer to styled text. When the name, the repository or the
 * answer is missing, the lookup defers to the wrapped base resources.
 */
package com.ixmevel.android.sdk.inject

import android.content.res.Resources
import android.icu.text.PluralRules
import com.ixmevel.android.sdk.RepositoryHolder
import com.ixmevel.android.sdk.toSpanned

/**
 * Resources that answer texts from the downloaded translations, by resource name, and fall back to the
 * app's own texts for names without a translation.
 */
@Suppress("DEPRECATION")
internal class PhraseResources(private val base: Resources, private val repositoryHolder: RepositoryHolder) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    /**
     * An id with no entry name gives null here instead of throwing, which sends the lookup to
     * base.
     */
    private fun key(id: Int): String? = try {
        base.getResourceEntryName(id)
    } catch (e: NotFoundException) {
        null
    }

    override fun getText(id: Int): CharSequence {
        return key(id)?.let { repositoryHolder.getRepository()?.getString(it) }?.toSpanned() ?: base.getText(id)
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence? {
        return key(id)?.let { repositoryHolder.getRepository()?.getString(it) }?.toSpanned() ?: base.getText(id, def)
    }

    /**
     * The repository's locale picks the plural category: in English a quantity of 1 selects one,
     * and 3 selects other.
     */
    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        val repository = repositoryHolder.getRepository()
        return key(id)?.let { name ->
            repository?.getPluralString(name, PluralRules.forLocale(repository.getLocale()).select(quantity.toDouble()))
        }?.toSpanned() ?: base.getQuantityText(id, quantity)
    }

    override fun getStringArray(id: Int): Array<String> {
        return key(id)?.let { repositoryHolder.getRepository()?.getStringArray(it) }?.toTypedArray()
            ?: base.getStringArray(id)
    }

    /**
     * Reuses the string-array translations and turns each entry into styled text.
     */
    override fun getTextArray(id: Int): Array<CharSequence> {
        return key(id)?.let { repositoryHolder.getRepository()?.getStringArray(it) }
            ?.map { it.toSpanned() }?.toTypedArray() ?: base.getTextArray(id)
    }
}
