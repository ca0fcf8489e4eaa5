/*
 * Waits three seconds, then switches to the bar's main dispatcher to hide it, because the view
 * change has to run there.
 */
package app.chat.ui

import ai.priledex.ui.view.NotificationBar
import eu.cyrotix.base.ui.utils.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NotificationAutoHide(val bar: NotificationBar) {

    suspend fun hideAfterDelay() {
        delay(3000)
        withContext(bar.dispatchersProvider.main()) {
            bar.setVisible(false)
        }
    }
}
