/*
 * Binds video-file chat messages to their list rows. The delegate accepts only VideoFileMessage
 * items and builds holders that carry both click callbacks. Each bind styles the bubble from the
 * message's author and group position, then sets up the thumbnail's play action and shows an
 * upload spinner while the message is uploading. Colours and styling come from the holder's
 * injected presenter and binder.
 */
package videofile

import android.view.ViewGroup
import app.chat.applyMediaRatio
import app.databinding.PriledexChatItemVideoFileBinding
import app.gallery.Message2 as BodyListItem
import app.gallery.Message2.MessageBase.VideoFileMessage
import app.gallery.MessageDeliveryStatus
import androidx.core.view.isVisible
import app.ui.images.layoutInflater
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class VideoFileAdapterDelegate(
  val onPlayVideoButtonClick: (message: BodyListItem.MessageBase, videoUrl: String) -> Unit,
  val onRetryButtonClick: (message: BodyListItem.MessageBase) -> Unit
) :
  AbsListItemAdapterDelegate<VideoFileMessage, BodyListItem, VideoFileItemViewHolder>() {

  override fun isForViewType(item: BodyListItem, items: MutableList<BodyListItem>, position: Int): Boolean {
    return item is VideoFileMessage
  }

  override fun onCreateViewHolder(parent: ViewGroup): VideoFileItemViewHolder {
    val binding = PriledexChatItemVideoFileBinding.inflate(parent.layoutInflater(), parent, false)
    return VideoFileItemViewHolder(parent.context, binding, onPlayVideoButtonClick, onRetryButtonClick)
  }

  override fun onBindViewHolder(
    item: VideoFileMessage,
    holder: VideoFileItemViewHolder,
    payloads: MutableList<Any>
  ) {
    with(holder) {
      with(binder) {
        // Bubble layout is set first: side, media ratio, corner radii, then the background colour
        // type for the author.
        applyVerticalPadding(binding.root)

        alignToAuthorSide(item.author, binding.root, binding.messageBubbleView)
        binding.messageBubbleView.applyMediaRatio(item.mediaRatio, binding.root)

        applyCornerRadii(binding.messageBubbleView, item.author, item.groupPosition)
        binding.messageBubbleView.setBackgroundColorType(presenter.backgroundType(item.author))

        with(binding.videoThumbnailView) {
          // Show the thumbnail with a play action only when a video URL is present
          if (item.fileUrl != null) {
            onPlayVideoAction = { onPlayVideoButtonClick(item, item.fileUrl) }
            isVisible = true
          } else {
            // Rows are recycled, so the previous message's play action has to be replaced here and
            // not left in place.
            onPlayVideoAction = {}
            isVisible = false
          }
        }

        // Retry clicks reach onRetryButtonClick through the delivery status view.
        bindDeliveryStatus(item, item.messageStatus, binding.messageDeliveryStatusView, onRetryButtonClick)

        when (item.messageStatus) {
          MessageDeliveryStatus.UPLOADING -> {
            // A fresh progress bar in the presenter's progress colour fills the container while
            // the upload runs.
            attachFullSize(
              createProgressBar(
                context,
                presenter.colors().progressColor
              ),
              binding.uploadingLoadingViewContainer
            )
          }
          else -> {
            // Any other status clears the container, which removes a spinner left from an earlier
            // bind of this recycled row.
            binding.uploadingLoadingViewContainer.removeAllViews()
          }
        }
      }
    }
  }
}
