/*
 * Draws chat section headers. The delegate accepts only SectionHeader items, inflates a holder,
 * and on each bind sets the margin and padding, the author row with a circular avatar, and the
 * date and time. Colours and spacing come from the holder's lazily resolved styler and theme.
 */
package melverio

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.flow.formatDateTime
import app.gallery.Message2
import app.ui.images.dpToPx
import app.ui.images.layoutInflater
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import databinding.ZowieChatItemMessageAuthorHeaderBinding

class AuthorHeaderAdapterDelegate :
        AbsListItemAdapterDelegate<Message2.SectionHeader, Message2, AuthorHeaderViewHolder>() {

    /**
     * Other Message2 subtypes are left for other delegates in the adapter.
     */
    override fun isForViewType(
            item: Message2,
            items: MutableList<Message2>,
            position: Int
    ): Boolean = item is Message2.SectionHeader

    override fun onCreateViewHolder(parent: ViewGroup): AuthorHeaderViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ZowieChatItemMessageAuthorHeaderBinding.inflate(parent.layoutInflater(), parent, false)
        return AuthorHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(
            item: Message2.SectionHeader,
            holder: AuthorHeaderViewHolder,
            payloads: MutableList<Any>
    ) {

        val msgSectionData = item

        with(holder) {
            with(binding.root) {
                (layoutParams as MarginLayoutParams)
                        .apply {
                            marginStart = chatStyle.largeSpacing
                        }
                        .also { layoutParams = it }

                val showAuthor = msgSectionData.authorData is Message2.SectionHeader.AuthorData.NamedAuthorData
                // Showing a date or a named author gives 10dp top and 6dp bottom; otherwise the
                // padding is 8dp top and 0 bottom. Padding is set on every bind because holders
                // are recycled.
                val (topPadding, bottomPadding) = when {
                    msgSectionData.showDateTime || showAuthor -> dpToPx(10) to dpToPx(6)
                    else -> dpToPx(8) to 0
                }
                setPadding(0, topPadding, 0, bottomPadding)
            }

            // The author data becomes a name, an avatar URL and a flag for whether the author row
            // shows; NoAuthorData gives two nulls and a hidden row.
            msgSectionData.authorData.let {
                when (it) {
                    Message2.SectionHeader.AuthorData.NoAuthorData -> {
                        Triple(null, null, false)
                    }
                    is Message2.SectionHeader.AuthorData.NamedAuthorData -> {
                        Triple(
                                it.name,
                                it.avatarUrl,
                                true
                        )
                    }
                }
            }.run {
                binding.authorLinearLayout.visibility = if (third) View.VISIBLE else View.GONE

                with(binding.nameTextView) {
                    text = first
                    setTextColor(chatTheme.colors().authorNameTextColor)
                }

                val avatarUrl = second

                with(binding.imageView) {
                    visibility = when {
                        // Visibility is set again on every bind, so a recycled holder never keeps
                        // an old avatar state.
                        avatarUrl.isNullOrBlank() -> View.GONE
                        else -> View.VISIBLE
                    }

                    // Coil loads the image asynchronously into this ImageView, crops it to a
                    // circle and fades it in.
                    context.imageLoader.enqueue(
                            ImageRequest.Builder(context).apply {
                                data(avatarUrl)
                                target(this@with)
                                crossfade(true)
                                transformations(CircleCropTransformation())
                            }.build()
                    )
                }
            }

            with(binding.dateTimeTextView) {
                visibility = when {
                    msgSectionData.showDateTime -> View.VISIBLE
                    else -> View.GONE
                }
                // The text is formatted even when the view is hidden.
                text = msgSectionData.dateTime.formatDateTime()
                setTextColor(chatTheme.colors().dateTimeTextColor)
            }
        }
    }
}
