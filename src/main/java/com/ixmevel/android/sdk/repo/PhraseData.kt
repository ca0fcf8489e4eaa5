package com.ixmevel.android.sdk.repo

/**
 * The translations of one locale, by resource name.
 */
class PhraseData(
    val strings: Map<String, String>,
    val plurals: Map<String, Map<String, String>>,
    val stringArrays: Map<String, List<String>>,
)
