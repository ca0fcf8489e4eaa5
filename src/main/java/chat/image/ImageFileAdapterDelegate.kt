/*
 * Binds chat messages that carry an image into RecyclerView rows for an adapter-delegate list. The
 * delegate claims only image-file messages and wraps each inflated binding in an
 * ImageFileItemViewHolder, whose injected styler and color provider drive every bind step. Each
 * bind styles the bubble by author and group position, loads the image from the local content URI
 * or the remote file URL, wires clicks to onImageClick, hands delivery status and retry to the
 * styler, and shows an upload overlay only while the status is UPLOADING. Because rows are
 * recycled, each branch resets whatever a previous item may have left behind.
 */
package chat.image

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.applyMediaRatio
import app.gallery.Message2 as ChatItem
import app.gallery.Message2.MessageBase
import app.gallery.MessageDeliveryStatus
import app.ui.images.layoutInflater
import eu.cyrotix.base.ui.utils.setVisible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import binding.PriledexChatItemImageFileBinding
import eu.cyrotix.ui.R

/**
 * onImageClick receives the message and its remote file URL, and onRetryButtonClick is passed on
 * to the delivery-status binding.
 */
class ImageFileAdapterDelegate(
    private val onImageClick: (MessageBase, imageUrl: String) -> Unit,
    private val onRetryButtonClick: (MessageBase) -> Unit,
) : AbsListItemAdapterDelegate<MessageBase.ImageFileMessage, ChatItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: ChatItem, items: MutableList<ChatItem>, position: Int): Boolean = item is MessageBase.ImageFileMessage

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PriledexChatItemImageFileBinding.inflate(parent.layoutInflater(), parent, false)
        return ImageFileItemViewHolder(parent.context, binding, onImageClick, onRetryButtonClick)
    }

    override fun onBindViewHolder(
        item: MessageBase.ImageFileMessage,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast holds only for holders made by onCreateViewHolder above, and payloads are never
        // read, so every bind is a full rebind.
        val viewHolder = holder as ImageFileItemViewHolder

        with(viewHolder) {
            with(binding) {
                with(chatHelper) {
                    applyVerticalPadding(root)
                    alignToAuthorSide(item.author, root, messageBubbleView)

                    messageBubbleView.applyMediaRatio(item.mediaRatio, root)
                    applyCornerRadii(
                        messageBubbleView, item.author,
                        item.groupPosition,
                    )

                    messageBubbleView.setBackgroundColorType(colorProvider.backgroundType(item.author))

                    // A non-null local content URI wins: the image loads from it, and fileUrl only
                    // decides whether the image is clickable.
                    item.contentUri?.let {
                        imageWithLoadingView.loadImage(it)
                        imageWithLoadingView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        imageWithLoadingView.setLoadingViewColorTint(
                            colorProvider.loadingViewColorTint(item.author))
                        imageWithLoadingView.setBackgroundColor(
                            colorProvider.backgroundColor(
                                item.author,
                            ),
                        )
                        item.fileUrl?.let {
                            imageWithLoadingView.setOnClickListener {
                                onImageClick(item, item.fileUrl)
                            }
                        } ?: imageWithLoadingView.setOnClickListener(null)
                        imageWithLoadingView.setVisible(true)
                    } ?: item.fileUrl?.let {
                        imageWithLoadingView.loadImageUrl(it)
                        imageWithLoadingView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        imageWithLoadingView.setLoadingViewColorTint(
                            colorProvider.loadingViewColorTint(item.author))
                        imageWithLoadingView.setBackgroundColor(
                            colorProvider.backgroundColor(
                                item.author,
                            ),
                        )
                        imageWithLoadingView.setOnClickListener {
                            onImageClick(item, item.fileUrl)
                        }
                        imageWithLoadingView.setVisible(true)
                    } ?: run {
                        imageWithLoadingView.binding.image.setImageResource(android.R.color.transparent)
                        imageWithLoadingView.setOnClickListener(null)
                        imageWithLoadingView.setVisible(false)
                    }

                    chatHelper.bindDeliveryStatus(
                        item,
                        item.messageStatus,
                        messageDeliveryStatusView,
                        onRetryButtonClick,
                    )
                    when (item.messageStatus) {
                        MessageDeliveryStatus.UPLOADING -> {
                            // Tinted overlay with a centered loading indicator while the image uploads
                            val context = viewHolder.context
                            val overlay = FrameLayout(context)
                            overlay.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.priledex_image_upload_loading_overlay),
                            )
                            val loadingView = createProgressBar(context, colorProvider.loadingViewColorTint(item.author))
                            overlay.addView(loadingView)
                            // After addView into a FrameLayout, the child's params are
                            // FrameLayout.LayoutParams, so this cast holds. Centered wrap-content
                            // keeps the progress bar small in the middle of the overlay instead of
                            // filling it.
                            val layoutParams = loadingView.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.CENTER
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            loadingView.layoutParams = layoutParams
                            attachFullSize(overlay, uploadingLoadingViewContainer)
                        }

                        else -> {
                            // This empties the container of an overlay that a recycled row may
                            // still hold from an earlier uploading message.
                            uploadingLoadingViewContainer.removeAllViews()
                        }
                    }
                }
            }
        }
    }
}
