/*
 * Handles RxJava values for a ChatViewModel by code. Code 0 turns a Profiles value into
 * ChatMetadata set on mutableChatMetadata, and any other code copies a non-null string into
 * mutableText.
 */
package app.callbacks

import eu.cyrotix.domain.models.ChatMetadata
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.help.chat.ChatViewModel
import io.reactivex.functions.Consumer
import java.util.Locale

class ChatProfileConsumer(private val dialogViewModel: ChatViewModel, private val which: Int): Consumer<Any> {
    override fun accept(preparedValue: Any?) {
        when (which) {
            0 -> {
                val preloadedValue = preparedValue as Profiles
                val profile = preloadedValue.privateProfile
                val value = dialogViewModel.mutableChatMetadata
                // A missing token or profile field becomes an empty string, so every ChatMetadata
                // field is non-null.
                val login = dialogViewModel.loginRepository.getAccessToken().orEmpty()
                val email = profile?.email ?: ""
                val firstName = profile?.firstName ?: ""
                val lastName = profile?.lastName ?: ""

                // Only a Polish default locale gives "PL"; any other language, e.g. "de", gives
                // "EN".
                val language = if (Locale.getDefault().language == "pl") "PL" else "EN"
                value.value = ChatMetadata(login, email, firstName, lastName, language)
            }
            else -> {
                val preloadedValue = preparedValue as String?
                if (preloadedValue != null) {
                    dialogViewModel.mutableText.value = preloadedValue
                }
            }
        }
    }
}
