/*
 * Saves each downloaded resources XML as a file named after its key in a phrase folder under the
 * app cache. load reads a file back with parse, which pull-parses strings, plurals and string
 * arrays into PhraseData maps.
 */
package com.ixmevel.android.sdk.repo

import android.content.Context
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.InputStream

/**
 * Downloaded translations, one Android resources XML file per locale hash.
 */
class PhraseDiskCache(context: Context) {
    private val dir = File(context.cacheDir, "phrase")

    fun store(key: String, input: InputStream) {
        // Creates the folder first so that the first store works. Opening the output stream
        // overwrites any earlier file for the key.
        dir.mkdirs()
        File(dir, "$key.xml").outputStream().use { input.copyTo(it) }
    }

    /**
     * @return the translations stored under this key, null when none are
     */
    fun load(key: String): PhraseData? {
        val file = File(dir, "$key.xml")
        // A missing file means nothing is cached for this key, so callers get null rather than an
        // exception.
        if (!file.exists()) return null
        return file.inputStream().use { parse(it) }
    }

    companion object {
        /**
         * Reads `<string>`, `<plurals>` (items by quantity) and `<string-array>` elements of a resources file.
         */
        fun parse(input: InputStream): PhraseData {
            val strings = HashMap<String, String>()
            val plurals = HashMap<String, MutableMap<String, String>>()
            val arrays = HashMap<String, MutableList<String>>()
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            var name: String? = null
            var parent: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Leaving any element other than item clears parent, so an item is collected only
                // while inside plurals or string-array.
                if (parser.eventType == XmlPullParser.END_TAG && parser.name != "item") parent = null
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // nextText reads the element's text and leaves the parser on its end tag. For
                // example, plurals named n with items one = a and other = b yields plurals n =
                // {one: a, other: b}.
                when (parser.name) {
                    "string" -> strings[parser.getAttributeValue(null, "name")] = unescape(parser.nextText())
                    "plurals", "string-array" -> {
                        parent = parser.name
                        name = parser.getAttributeValue(null, "name")
                    }
                    "item" -> when (parent) {
                        "plurals" -> plurals.getOrPut(name!!) { HashMap() }[parser.getAttributeValue(null, "quantity")] =
                            unescape(parser.nextText())
                        "string-array" -> arrays.getOrPut(name!!) { ArrayList() }.add(unescape(parser.nextText()))
                    }
                }
            }
            return PhraseData(strings, plurals, arrays)
        }

        /** Android resource escapes: \' \" \n \\ */
        private fun unescape(text: String): String {
            val out = StringBuilder()
            var i = 0
            while (i < text.length) {
                val ch = text[i]
                // A backslash takes the next character: n becomes a newline, and any other
                // character, such as an apostrophe, is kept as is. A lone backslash at the very
                // end is copied unchanged.
                if (ch == '\\' && i + 1 < text.length) {
                    val next = text[++i]
                    out.append(if (next == 'n') '\n' else next)
                } else {
                    out.append(ch)
                }
                i++
            }
            return out.toString()
        }
    }
}
