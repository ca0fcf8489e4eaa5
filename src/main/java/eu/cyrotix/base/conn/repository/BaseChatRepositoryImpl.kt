package eu.cyrotix.base.conn.repository

import app.messaging.handlers.LambdaAdapter
import eu.cyrotix.base.domain.repository.BaseChatRepository
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate

class BaseChatRepositoryImpl(cognitoHandler: BaseCognitoHandler) : BaseChatRepository {

    /**
     * A new SingleCreate is built per call, so each subscription runs chatTokenOnSubscribe again.
     */
    override fun getChatToken(): Single<String> {
        return SingleCreate(LambdaAdapter.chatTokenOnSubscribe)
    }
}
