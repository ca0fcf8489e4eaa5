/*
 * Adapter delegate that handles media messages in a chat list. isForViewType picks out the items,
 * onCreateViewHolder inflates the media template and checks each required child view before
 * wrapping them in a binding, and onBindViewHolder fills a holder for one message. Binding shows
 * either an image or a video thumbnail sized by the message's media ratio, then sets optional
 * action buttons, corner radii and bubble colour. The three callbacks given to the constructor go
 * into every holder and are invoked with the bound message, so the list owner receives all clicks.
 * Styling comes from the holder's injected styler and colour provider.
 */
package ui.chat.media

import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.RoundedFrameLayout
import ai.priledex.ui.view.VideoThumbnailView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chat.applyMediaRatio
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.VideoThumbnailBinding
import eu.cyrotix.ui.R
import app.gallery.Message2 as ChatItem
import app.gallery.Message2.MessageBase
import app.gallery.Message2.MessageBase.MediaMessage
import app.gallery.ChatItemButton
import app.gallery.Media.ImageMedia
import app.gallery.Media.VideoMedia
import eu.cyrotix.base.ui.utils.setVisible

/**
 * Only MediaMessage items of the ChatItem list reach this delegate's binding, and each is bound
 * into a MediaViewHolder.
 */
internal class MediaItemAdapterDelegate(
    private val onPlayVideoButtonClick: (MessageBase, String) -> Unit,
    private val onImageClick: (MessageBase, String) -> Unit,
    private val onActionButtonClick: (MessageBase, ChatItemButton) -> Unit,
) : AbsListItemAdapterDelegate<MediaMessage, ChatItem, MediaViewHolder>() {

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches holder views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.priledex_chat_item_media_template, parent, false)
        // Looks up every required child view; the id of the first missing one ends up in the error.
        var missingId = R.id.actionButtonsContainerView
        val actionButtonsContainerView =
            ViewBindings.findChildViewById<ActionButtonsContainerView>(view, R.id.actionButtonsContainerView)
        if (actionButtonsContainerView != null) {
            // The barrier is only checked for presence; it is not passed into the binding.
            missingId = R.id.barrier
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
                missingId = R.id.bubbleContentConstraintLayout
                val bubbleContentConstraintLayout =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bubbleContentConstraintLayout)
                if (bubbleContentConstraintLayout != null) {
                    missingId = R.id.imageWithLoadingView
                    val imageWithLoadingView =
                        ViewBindings.findChildViewById<ImageWithLoadingView>(view, R.id.imageWithLoadingView)
                    if (imageWithLoadingView != null) {
                        missingId = R.id.messageBubble
                        val messageBubble =
                            ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubble)
                        if (messageBubble != null) {
                            missingId = R.id.videoThumbnailView
                            val videoThumbnailView =
                                ViewBindings.findChildViewById<VideoThumbnailView>(view, R.id.videoThumbnailView)
                            if (videoThumbnailView != null) {
                                // The root is cast to ConstraintLayout, so a template whose root
                                // has another type fails here with a ClassCastException rather
                                // than the error below.
                                val binding =
                                    VideoThumbnailBinding(
                                        view as ConstraintLayout,
                                        actionButtonsContainerView,
                                        bubbleContentConstraintLayout,
                                        imageWithLoadingView,
                                        messageBubble,
                                        videoThumbnailView,
                                    )
                                return MediaViewHolder(
                                    context = parent.context,
                                    binding = binding,
                                    onPlayVideoButtonClick = onPlayVideoButtonClick,
                                    onImageClick = onImageClick,
                                    onActionButtonClick = onActionButtonClick,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. If messageBubble is missing, for example,
        // missingId was set to R.id.messageBubble just before that lookup, so its resource name is
        // reported.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    /**
     * Matches on type alone; the list and position are not consulted.
     */
    override fun isForViewType(
        item: ChatItem,
        items: MutableList<ChatItem>,
        position: Int,
    ): Boolean =
        item is MediaMessage

    override fun onBindViewHolder(
        item: MediaMessage,
        holder: MediaViewHolder,
        payloads: MutableList<Any>,
    ) {
        val mediaMessage: MediaMessage = item
        with(holder) {
            viewModel.value.applyVerticalPadding(binding.root)
            // Holders are recycled, so both media views are hidden first and only the one matching
            // this message's media type is shown again. Without this, a holder last used for a
            // video could still show its thumbnail beside a new image.
            binding.imageWithLoadingView.setVisible(false)
            binding.videoThumbnailView.setVisible(false)
            when (mediaMessage.mediaType) {
                is ImageMedia -> {
                    binding.imageWithLoadingView.apply {
                        setScaleType(ImageView.ScaleType.CENTER_CROP)
                        // The listener is replaced on every bind, so a click reports the message
                        // bound now and not one from an earlier use of the holder.
                        setOnClickListener {
                            onImageClick(mediaMessage, mediaMessage.mediaType.url)
                        }
                        setBackgroundColor(
                            colorResolver.backgroundColor(mediaMessage.author),
                        )
                        setLoadingViewColorTint(colorResolver.loadingViewColorTint(mediaMessage.author))
                        // The image is sized inside bubbleContentConstraintLayout by this
                        // message's mediaRatio. The video branch sizes itself against the same
                        // container.
                        applyMediaRatio(
                            mediaRatio = mediaMessage.mediaRatio,
                            containerConstraintLayout = holder.binding.bubbleContentConstraintLayout,
                        )
                        loadImageUrl(mediaMessage.mediaType.url)
                    }
                    binding.imageWithLoadingView.setVisible(true)
                }

                is VideoMedia -> {
                    binding.videoThumbnailView.apply {
                        // The play action is reassigned on every bind and captures this message
                        // and its video URL.
                        onPlayVideoAction = {
                            onPlayVideoButtonClick(mediaMessage, mediaMessage.mediaType.url)
                        }
                        applyMediaRatio(
                            mediaRatio = mediaMessage.mediaRatio,
                            containerConstraintLayout = binding.bubbleContentConstraintLayout,
                        )
                    }
                    binding.videoThumbnailView.setVisible(true)
                }
            }
            // With buttons, the container receives them with removeHiddenViews false and a click
            // callback that pairs the clicked button with the bound message. Without buttons, the
            // container is hidden and reset so that a recycled holder shows no stale buttons.
            val hasActionButtons = mediaMessage.buttons.isNotEmpty()
            with(binding.actionButtonsContainerView) {
                setVisible(hasActionButtons)
                if (hasActionButtons) {
                    setActionButtons(
                        actionButtons = mediaMessage.buttons,
                        removeHiddenViews = false,
                    )
                    onActionButtonClick = { clickedButton: ChatItemButton ->
                        onActionButtonClick(mediaMessage, clickedButton)
                    }
                } else {
                    reset()
                }
            }
            // The bubble's corner radii are derived from this message's author and groupPosition.
            viewModel.value.applyCornerRadii(
                roundedFrameLayout = binding.messageBubble,
                author = mediaMessage.author,
                groupPosition = mediaMessage.groupPosition,
            )
            // The author is used again here as the key for the colour provider, as it was for the
            // image background and the loading tint above.
            binding.messageBubble.setBackgroundColorType(colorResolver.backgroundType(mediaMessage.author))
        }
    }
}
