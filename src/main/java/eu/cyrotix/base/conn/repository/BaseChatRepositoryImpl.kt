package eu.cyrotix.base.conn.repository

import com.google.firebase.messaging.FirebaseMessaging
import eu.cyrotix.base.domain.repository.BaseChatRepository
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate

class BaseChatRepositoryImpl(cognitoHandler: BaseCognitoHandler) : BaseChatRepository {

    /**
     * A new SingleCreate is built per call, so each subscription asks Firebase for the messaging
     * token again.
     */
    override fun getChatToken(): Single<String> {
        return SingleCreate { emitter ->
            FirebaseMessaging.getInstance().token.addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        }
    }
}
