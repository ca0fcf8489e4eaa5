/*
 * Holder for the loading row that tints the indeterminate spinner with the theme's primary color,
 * taken from a ColorsProvider in the Priledex Koin container.
 */
package adapters

import ai.priledex.Priledex
import android.content.Context
import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import binding.ProgressFrameBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import theme.ColorsProvider

class LoadingViewHolder(
    context: Context,
    binding: ProgressFrameBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Injection resolves from the Priledex container instead of the default Koin context.
     */
    override fun getKoin(): Koin = Priledex.getKoin()

    private val config by inject<ColorsProvider>()

    init {
        // Reading config here triggers the lazy inject, and the tint is applied only once, at
        // construction, not on each bind.
        binding.progress.indeterminateTintList = ColorStateList.valueOf(config.colors.primaryColor)
    }
}
