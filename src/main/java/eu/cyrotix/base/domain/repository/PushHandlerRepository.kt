/*
 * Declares one synchronous handler that takes a PushAction and returns nothing.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.model.PushAction

interface PushHandlerRepository {
    fun handlePushAction(action: PushAction)
}
