/*
 * Holds the inflated video-file row together with its play and retry callbacks. It lazily injects
 * a colour provider and a message styler from the Koin instance held by Priledex.
 */
package videofile

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriledexChatItemVideoFileBinding
import app.gallery.Message2 as BodyListItem
import app.ui.colors.ColorsProvider
import chat.message.view.MessageStyler
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class VideoFileItemViewHolder(
  val context: Context,
  val binding: PriledexChatItemVideoFileBinding,
  val onPlayVideoButtonClick: (message: BodyListItem.MessageBase, videoUrl: String) -> Unit,
  val onRetryButtonClick: (message: BodyListItem.MessageBase) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
  /**
   * Both members resolve lazily through getKoin on first access, so Priledex.koin must be ready
   * before the first bind.
   */
  val presenter: ColorsProvider by inject()
  val binder: MessageStyler by inject()

  /**
   * Injected members resolve from the Koin held by Priledex, not the global Koin context.
   */
  override fun getKoin(): Koin = Priledex.koin
}
