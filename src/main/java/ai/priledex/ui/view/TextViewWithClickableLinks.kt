/*
 * An emoji-capable text view whose links are clickable and detected automatically. With
 * Linkify.ALL, text set after construction has web addresses, email addresses and phone numbers
 * turned into links. Koin lookups go through Priledex.koin.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.emoji.widget.EmojiTextView
import colors.ColorsProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TextViewWithClickableLinks @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EmojiTextView(context, attrs, 0), KoinComponent {

    private val colorsProvider: ColorsProvider by inject()

    init {
        setLinksClickable(true)
        autoLinkMask = Linkify.ALL
    }

    override fun getKoin(): Koin = Priledex.koin
}
