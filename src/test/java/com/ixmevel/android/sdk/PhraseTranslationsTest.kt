/*
 * Tests the translations code in two ways. The first parses an Android resources XML with
 * PhraseDiskCache.parse and checks string unescaping, plurals keyed by quantity, and string
 * arrays. The second serves a German file from TranslationsStandIn, sets the locale to de and
 * syncs. It then expects a resource read through PhraseContextWrapper to return the served text,
 * and a second sync to report no change.
 */
package com.ixmevel.android.sdk

import android.app.Application
import android.os.Looper
import com.ixmevel.android.sdk.inject.PhraseContextWrapper
import com.ixmevel.android.sdk.repo.PhraseDiskCache
import eu.cyrotix.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import translations.TranslationsStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhraseTranslationsTest {

    @Test
    fun parsesStringsPluralsArraysAndEscapes() {
        val data = PhraseDiskCache.parse(
            """<?xml version="1.0" encoding="utf-8"?>
            <resources>
                <string name="hello">It\'s \"here\"\nnow</string>
                <plurals name="cars"><item quantity="one">%d car</item><item quantity="other">%d cars</item></plurals>
                <string-array name="days"><item>Mon</item><item>Tue</item></string-array>
                <string name="after">last</string>
            </resources>""".byteInputStream()
        )
        // \' becomes an apostrophe, \" a quote and \n a real newline, as in Android resource
        // escaping.
        assertEquals("It's \"here\"\nnow", data.strings["hello"])
        // A string placed after the plural and array entries is still read, so parsing goes on
        // past them.
        assertEquals("last", data.strings["after"])
        assertEquals(mapOf("one" to "%d car", "other" to "%d cars"), data.plurals["cars"])
        assertEquals(listOf("Mon", "Tue"), data.stringArrays["days"])
    }

    @Test
    fun changingTheLanguageLoadsTranslationsFromTheServer() {
        val server = TranslationsStandIn().start()
        try {
            server.translations["de"] = """<resources><string name="app_name">Autoteilen</string></resources>"""
            val context = RuntimeEnvironment.getApplication()
            Phrase.setup(context, "distribution", "environment")
            Phrase.setLocale("de")
            // Each sync reports on the callback, and results collects its translationsChanged
            // flags in order, so the second flag belongs to the second sync.
            val results = mutableListOf<Boolean>()
            val callback = object : TranslationsSyncCallback {
                override fun onSuccess(translationsChanged: Boolean) {
                    results.add(translationsChanged)
                }

                override fun onFailure() {
                    throw AssertionError("sync failed")
                }
            }
            // onFailure throws, so a failed sync is not silently counted as a result.
            Phrase.impl!!.sync(callback)
            waitFor { results.isNotEmpty() }
            assertEquals(listOf(true), results)
            assertEquals("Autoteilen", PhraseContextWrapper(context).resources.getString(R.string.app_name))

            // The same version again is not downloaded a second time.
            Phrase.impl!!.sync(callback)
            waitFor { results.size == 2 }
            assertEquals(false, results[1])
        } finally {
            server.stop()
        }
    }

    /**
     * Polls every 50 ms for up to ten seconds and idles the main looper each time, so callbacks
     * posted there can run.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
