/*
 * A video thumbnail frame that inflates its layout, takes its background color from
 * ColorsProvider, and forwards clicks on both the thumbnail image and the play button to one
 * callback. Callers start playback by assigning onPlayVideoAction.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import colors.ColorsProvider
import binding.PlayButtonBinding
import eu.cyrotix.ui.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class VideoThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    defStyleRes: Int = DEFAULT_FLAGS,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val colorsProvider: ColorsProvider by inject()

    private val binding: PlayButtonBinding

    /**
     * Defaults to doing nothing; it is read at click time, so assigning it after construction
     * still takes effect.
     */
    var onPlayVideoAction: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_video_thumbnail, this)
        binding = PlayButtonBinding.bind(this)
        // Runs during construction, so Priledex.koin must already hold a ColorsProvider.
        setBackgroundColor(colorsProvider.getColors().videoThumbnailBackgroundColor)

        // The image and the play button share one action, so a tap on either starts the same
        // playback.
        binding.imageWithLoadingView.setOnClickListener {
            onPlayVideoAction()
        }
        binding.playButton.setOnClickListener {
            onPlayVideoAction()
        }
    }

    override fun getKoin(): Koin = Priledex.koin
}
