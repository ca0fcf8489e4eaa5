package com.ixmevel.android.sdk

/**
 * Told how a translations sync ended.
 */
interface TranslationsSyncCallback {
    /**
     * @param translationsChanged true when new translations were applied, false when they were up to date
     */
    fun onSuccess(translationsChanged: Boolean)

    fun onFailure()
}
