/*
 * Inflates a menu normally, then overwrites item titles from resources. The base inflater must run
 * first so the items exist for lookup.
 */
package com.ixmevel.android.sdk.inject

import android.content.Context
import android.view.Menu
import android.view.MenuInflater

internal class PhraseMenuInflater(context: Context, private val baseInflater: MenuInflater) : MenuInflater(context) {
    private val menuParser = PhraseMenuParser(context)

    override fun inflate(menuRes: Int, menu: Menu) {
        baseInflater.inflate(menuRes, menu)
        menuParser.applyMenuTitles(menuRes, menu)
    }
}
