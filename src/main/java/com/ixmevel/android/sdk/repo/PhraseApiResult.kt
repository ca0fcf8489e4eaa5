/*
 * One of three outcomes: data with its version, not modified, or an error.
 */
package com.ixmevel.android.sdk.repo

/**
 * Outcome of one translations download.
 */
sealed class PhraseApiResult {
    class Data(val data: PhraseData, val version: String) : PhraseApiResult()
    object NotModified : PhraseApiResult()
    class Error(val error: Throwable) : PhraseApiResult()
}
