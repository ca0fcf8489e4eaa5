package com.ixmevel.android.sdk.repo

/**
 * What a translations request needs: the distribution, its environment and the cache the download goes to.
 */
class PhraseApi(val distribution: String, val environment: String, val diskCache: PhraseDiskCache)
