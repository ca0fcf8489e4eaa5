/*
 * Groups the session, remote, caption and dispatcher dependencies used to load conversation
 * messages. It also stores button captions keyed by button id.
 */
package app.wiring

import app.dispatchers.DispatchersProvider
import app.model.Button2
import app.repository.PreferenceStore
import app.repository.RemoteApi
import app.repository.SessionStore

class ConversationMessageProcessor(
    val sessionDataRepository: SessionStore,
    val conversationRepository: RemoteApi,
    val buttonCaptionRepository: PreferenceStore,
    val dispatchersProvider: DispatchersProvider,
) {
    fun saveButtonCaptions(buttons: List<Button2>) {
        // Only DefaultButton entries have their caption put under their buttonId. Other Button2
        // kinds are skipped.
        buttons.filterIsInstance<Button2.DefaultButton>().forEach { button ->
            buttonCaptionRepository.putValue(button.buttonId, button.caption)
        }
    }
}
