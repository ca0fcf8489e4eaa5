/*
 * Exposes button captions as a PreferenceStore by passing each read and write, keyed by button id,
 * straight through to a KeyValueStore.
 */
package app.data.repository

import app.auth.KeyValueStore
import app.repository.PreferenceStore

class ButtonCaptionRepositoryImpl(
    private val buttonCaptionLocalDataSource: KeyValueStore
) : PreferenceStore {

    override fun getValue(buttonId: String): String? = buttonCaptionLocalDataSource.getValue(buttonId)

    override fun putValue(buttonId: String, caption: String) =
        buttonCaptionLocalDataSource.putValue(buttonId, caption)
}
