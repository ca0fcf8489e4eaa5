/*
 * Renders the typing-indicator row of a chat list as an adapter delegate. Only TypingOnMessage
 * items get this row. Its view holder is built from an inflated layout whose two child views must
 * exist. On each bind, the holder's lazily resolved styler and colors provider set the row
 * padding, the bubble corners, the Lottie opacity and dot color, and the bubble background.
 */
package ui.chat.typing

import ai.priledex.ui.view.RoundedFrameLayout

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBindings

import app.gallery.Message2
import app.ui.images.layoutInflater
import app.ui.listeners2.MiscCallbacks

import binding.LottieAnimationBinding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import eu.cyrotix.ui.R

import tinting.TypingDotColorCallback

class TypingIndicatorDelegate :
	AbsListItemAdapterDelegate<Message2.MessageBase.TypingOnMessage, Message2, TypingIndicatorViewHolder>() {
	
	/**
	 * Claims a row by item type alone; items and position play no part.
	 */
	override fun isForViewType(item: Message2, items: MutableList<Message2>, position: Int): Boolean {
		return item is Message2.MessageBase.TypingOnMessage
	}
	
	override fun onCreateViewHolder(parent: ViewGroup): TypingIndicatorViewHolder {
		val view = parent.layoutInflater().inflate(R.layout.priledex_chat_item_typing_on, parent, false)
		// Id reported when a required child view is missing.
		var missingId = R.id.animation_view
		val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
		if (animationView != null) {
			// Each found view moves missingId on to the next required id, so after a failed lookup
			// it names the view that was absent.
			missingId = R.id.messageBubbleView
			val messageBubbleView = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubbleView)
			if (messageBubbleView != null) {
				// The inflated root is cast to FrameLayout, so the layout's root must be one or
				// this cast throws.
				return TypingIndicatorViewHolder(
					binding = LottieAnimationBinding(view as FrameLayout, animationView, messageBubbleView)
				)
			}
		}
		// Reached only when one of the lookups returned null; the thrown message carries that
		// view's resource name.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	
	override fun onBindViewHolder(
		item: Message2.MessageBase.TypingOnMessage,
		holder: TypingIndicatorViewHolder,
		payloads: MutableList<Any>
	) {
		// The first value access resolves the styler through Koin, and later binds of the same
		// holder reuse it.
		holder.rendererLazy.value.applyVerticalPadding(holder.binding.root)
		holder.rendererLazy.value.applyCornerRadii(holder.binding.messageBubbleView, item.author, item.groupPosition)
		val dotColor = holder.stateLazy.value.colors().typingIndicatorColor
		// Both value callbacks are added again on every bind; in a KeyPath, "**" matches any depth
		// of Lottie layers below that point.
		holder.binding.animationView.addValueCallback(
			KeyPath("Base", "**"),
			LottieProperty.OPACITY,
			MiscCallbacks.BITMAP_PAIR_FIFTH
		)
		holder.binding.animationView.addValueCallback(
			KeyPath("**", "Ellipse 1", "Fill 1"),
			LottieProperty.COLOR,
			TypingDotColorCallback(dotColor)
		)
		// The bubble background follows the message author, like the corner radii above.
		val backgroundColorType = holder.stateLazy.value.backgroundType(item.author)
		holder.binding.messageBubbleView.setBackgroundColorType(backgroundColorType)
	}
}
