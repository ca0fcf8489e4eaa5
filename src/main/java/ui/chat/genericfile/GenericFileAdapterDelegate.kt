/*
 * Renders file-attachment chat messages as one delegate of an adapter-delegates list adapter. It
 * claims only GenericFileMessage items and inflates a GenericFileItemBinding for each holder. On
 * each bind it restyles the bubble, file name, icon and transfer indicators from the message's
 * author, download status and delivery status, using the holder's MessageStyler and theme
 * providers. The two callbacks passed in are handed to every holder and are reached through bubble
 * clicks and the delivery status view. Holders are recycled, so each bind first clears the
 * download indicators and then shows the one that matches the current status.
 */
package ui.chat.genericfile

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.ui.Background
import binding.GenericFileItemBinding
import app.gallery.MelveRio
import app.gallery.AttachmentDownloadState.DOWNLOAD_COMPLETED as COMPLETED
import app.gallery.AttachmentDownloadState.NONE as FAILED
import app.gallery.AttachmentDownloadState.TO_DOWNLOAD as NOT_STARTED
import app.gallery.AttachmentDownloadState.DOWNLOADING as STARTED
import app.gallery.AttachmentKind as FileIconTypes
import app.gallery.Message2 as Message
import app.gallery.Message2.MessageBase
import app.gallery.MessageDeliveryStatus
import eu.cyrotix.base.ui.utils.setVisible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import eu.cyrotix.ui.R

class GenericFileAdapterDelegate(
    private val onOpenOrDownloadGenericFileButtonClick: (MessageBase.GenericFileMessage) -> Unit,
    private val onRetryButtonClick: (MessageBase) -> Unit
) : AbsListItemAdapterDelegate<MessageBase.GenericFileMessage, Message, GenericFileItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): GenericFileItemViewHolder {
        // The binding is inflated with attachToParent false because RecyclerView attaches the item
        // view itself.
        val binding = GenericFileItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GenericFileItemViewHolder(
            context = parent.context,
            binding = binding,
            onOpenOrDownloadGenericFileButtonClick = onOpenOrDownloadGenericFileButtonClick,
            onRetryButtonClick = onRetryButtonClick,
        )
    }

    /**
     * Returning true only for GenericFileMessage routes those items to this delegate; other
     * message types are left to other delegates.
     */
    override fun isForViewType(
        item: Message, items: MutableList<Message>, position: Int
    ): Boolean = item is MessageBase.GenericFileMessage

    override fun onBindViewHolder(
        item: MessageBase.GenericFileMessage, holder: GenericFileItemViewHolder, payloads: MutableList<Any?>
    ) {
        with(holder) {
            transferHelper.applyVerticalPadding(binding.root)

            bindAuthorBubble(item)
            bindAuthorBubble(item)

            transferHelper.applyCornerRadii(
                binding.messageBubbleView,
                item.author,
                item.groupPosition
            )

            with(chatTheme.backgroundType(item.author)) {
                binding.messageBubbleView.setBackgroundColorType(this)
            }

            with(binding.nameTextView) {
                // When the message has no file name, the localized placeholder name is shown, and
                // the strings provider is resolved at that point.
                text = item.fileName ?: lazyStringProvider.value.getStrings().s.attachmentPlaceholderName
                setTextColor(chatTheme.titleColor(item.author))
            }

            // Clicks open or download the file only when it is waiting to be fetched or already
            // downloaded. For STARTED and FAILED the listener is cleared, which also removes a
            // listener left on this recycled holder by an earlier item.
            when (item.fileDownloadStatus) {
                NOT_STARTED, COMPLETED -> binding.messageBubbleView.setOnClickListener {
                    onOpenOrDownloadGenericFileButtonClick(item)
                }

                STARTED, FAILED -> binding.messageBubbleView.setOnClickListener(null)
            }

            // Every kind maps to an icon; PDF and UNKNOWN share the default file icon.
            val iconResourceId = when (item.fileIconType) {
                FileIconTypes.IMAGE -> R.drawable.priledex_icon_file_type_image
                FileIconTypes.GIF -> R.drawable.priledex_icon_file_type_gif
                FileIconTypes.VIDEO -> R.drawable.priledex_icon_file_type_video
                FileIconTypes.AUDIO -> R.drawable.priledex_icon_file_type_audio
                FileIconTypes.PDF -> R.drawable.priledex_icon_file_type_default
                FileIconTypes.UNKNOWN -> R.drawable.priledex_icon_file_type_default
            }
            with(binding.fileIconPriledexVectorView) {
                setVectorDrawableResourceId(iconResourceId)
                // For the self author the icon fill is layer7Default wrapped in Background.Solid;
                // for other authors layer6Default is passed as it is.
                setFillColorType(
                    if (item.author == MelveRio.SelfAuthor) Background.Solid(chatTheme.getColorsScheme().layer7Default)
                    else chatTheme.getColorsScheme().layer6Default
                )
            }

            // All three download indicators are reset first, so a holder that showed a spinner for
            // STARTED does not keep it when it is rebound to a COMPLETED message.
            with(binding.downloadVectorView) {
                setVisible(false)
            }
            binding.downloadingLoadingViewContainer.removeAllViews()
            with(binding.downloadCompletedVectorView) {
                setVisible(false)
            }

            when (item.fileDownloadStatus) {
                NOT_STARTED -> with(binding.downloadVectorView) {
                    setVisible(true)
                    setFillColorType(
                        if (item.author == MelveRio.SelfAuthor) Background.Solid(
                            chatTheme.getColorsScheme().layer7Default
                        ) else Background.Solid(
                            chatTheme.getColorsScheme().layer8Default
                        )
                    )
                }

                // A new progress view goes into the container emptied above, and createLoadingView
                // picks its tint by author.
                STARTED -> transferHelper.attachFullSize(
                    createLoadingView(item),
                    binding.downloadingLoadingViewContainer
                )

                // Completed downloads from other authors are tinted with the success colour; self
                // messages keep layer7Default.
                COMPLETED -> with(binding.downloadCompletedVectorView) {
                    setVisible(true)
                    setFillColorType(
                        if (item.author == MelveRio.SelfAuthor) Background.Solid(
                            chatTheme.getColorsScheme().layer7Default
                        ) else Background.Solid(chatTheme.getColorsScheme().success)
                    )
                }

                // FAILED shows no download indicator and leaves all three in their reset state.
                FAILED -> Unit
            }

            // The delivery status view, together with the retry callback, is handed to the styler
            // for this message's status.
            transferHelper.bindDeliveryStatus(
                item,
                item.messageStatus,
                binding.messageDeliveryStatusView,
                onRetryButtonClick
            )

            // The upload container is handled separately from the download container, so an
            // UPLOADING message shows a spinner there whatever its download status is. Any other
            // status clears a spinner left by an earlier bind.
            when (item.messageStatus) {
                MessageDeliveryStatus.UPLOADING -> transferHelper.attachFullSize(
                    createLoadingView(item),
                    binding.uploadLoadingViewContainer
                )

                else -> binding.uploadLoadingViewContainer.removeAllViews()
            }
        }
    }
}
