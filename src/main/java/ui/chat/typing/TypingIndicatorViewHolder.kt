/*
 * Wraps the typing-row binding and resolves a ColorsProvider and a MessageStyler from the Priledex
 * Koin instance. Each is resolved lazily and synchronized on first access, so every bind of one
 * holder reuses the same two instances.
 */
package ui.chat.typing

import ai.priledex.Priledex

import androidx.recyclerview.widget.RecyclerView

import binding.LottieAnimationBinding

import chat.message.view.MessageStyler

import colors.ColorsProvider

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TypingIndicatorViewHolder(
	val binding: LottieAnimationBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
	override fun getKoin(): Koin = Priledex.getKoin()
	val stateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		get<ColorsProvider>()
	}
	val rendererLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		get<MessageStyler>()
	}
	companion object {

		const val DEFAULT_VALUE = 0
	}
}
