/*
 * Declares one asynchronous lookup of a chat token as an RxJava Single.
 */
package eu.cyrotix.base.domain.repository

import io.reactivex.Single

interface BaseChatRepository {
    fun getChatToken(): Single<String>
}
