/*
 * Holds one announcement row and acts as a Koin component, taking a ColorsProvider from
 * Priledex.koin. It exposes the announcement colours that AnnouncementDelegate applies when
 * binding.
 */
package app.ui.chat

import ai.priledex.Priledex
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.Background
import app.colors.ColorsProvider
import binding.VectorTextBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnnouncementViewHolder(val binding: VectorTextBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved from Priledex.koin through the getKoin override below, not from a default Koin
     * instance.
     */
    private val config by inject<ColorsProvider>()
    /**
     * Each colour is read from config.colors once, on first access, and then kept for this
     * holder's lifetime.
     */
    val fillColor by lazy { config.colors.announcementBackgroundColor }
    val strokeColor by lazy { config.colors.announcementStrokeColor }
    val textColor by lazy { config.colors.announcementTextColor }
    /**
     * The icon colour is wrapped in Background.Solid, the form that setFillColorType takes.
     */
    val fillColorType by lazy { Background.Solid(config.colors.announcementIconColor) }

    override fun getKoin(): Koin = Priledex.koin
}
