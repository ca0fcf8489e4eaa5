/*
 * Re-reads a menu's XML to collect each item's id and title resource ids, then sets those titles
 * on the inflated menu through context.resources. The ids are gathered first, and titles are
 * applied only after the parser is closed.
 */
package com.ixmevel.android.sdk.inject

import android.content.Context
import android.util.Xml
import android.view.Menu

import com.ixmevel.android.sdk.R

import org.xmlpull.v1.XmlPullParser

internal class PhraseMenuParser(private val context: Context) {

    /**
     * Default passed to getResourceId when an attribute holds no resource reference.
     */
    val noId = -1

    fun applyMenuTitles(menuRes: Int, menu: Menu) {
        val resourceIds = mutableListOf<IdsPack>()
        val parser = context.resources.getLayout(menuRes)

        try {
            val attributes = Xml.asAttributeSet(parser)

            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // Only item start tags are read. The loop walks the whole document, so items
                // inside groups and submenus are reached too.
                if (parser.eventType == XmlPullParser.START_TAG &&
                    parser.name == "item") {
                    val array = context
                        .obtainStyledAttributes(attributes, R.styleable.MenuItem)
                    // Indices of android:id, android:title and android:titleCondensed in the MenuItem styleable
                    val id = array.getResourceId(2, noId)

                    val title = array.getResourceId(7, noId)
                    val titleCondensed = array.getResourceId(8, noId)

                    // An item without an id cannot be found later, and an item with no title
                    // resource has nothing to replace.
                    if (id != noId && (title != noId || titleCondensed != noId)) {
                        resourceIds.add(IdsPack(id, title, titleCondensed))
                    }
                    array.recycle()
                }
                eventType = parser.next()
            }
        } finally {
            parser.close()
        }

        for ((id, title, titleCondensed) in resourceIds) {
            // An item that is not present in the menu is skipped instead of failing.
            val menuItem = menu.findItem(id) ?: continue
            if (title != noId) {
                menuItem.title = context.resources.getText(title)
            }
            if (titleCondensed != noId) {
                menuItem.titleCondensed = context.resources.getText(titleCondensed)
            }
        }
    }

    data class IdsPack(val id: Int, val title: Int, val titleCondensed: Int)
}
