/*
 * Keeps button captions in memory keyed by button id, in insertion order; putting an existing id
 * replaces its caption.
 */
package app.auth

import java.util.LinkedHashMap

class ButtonCaptionMap : KeyValueStore
{
    val captions = LinkedHashMap<String, String>()
    override fun getValue(buttonId: String) = captions[buttonId]
    override fun putValue(buttonId: String, caption: String) { captions[buttonId] = caption }
}
