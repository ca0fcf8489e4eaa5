/*
 * Gives out one shared stream of incoming messages per topic, fed by a remote notice subscription.
 * getNewMessages creates the topic's event flow on the first call and binds it. Binding starts a
 * collector in a per-topic scope that forwards remote notices into the flow, and a second
 * collector that drops the topic once no one is subscribed. A collection failure schedules a
 * rebind of all topics after a delay and starts watching connectivity changes in the shared scope.
 * The topic maps are changed under one reentrant lock, and stop tears everything down.
 */
package app.download

import ai.priledex.PriledexLogger
import app.dispatchers.DispatchersProvider
import app.flow.ResettableScope
import app.flow.UnsetMarker
import app.flow.eventFlow
import app.flow.launchCollectFlow
import app.flow.launchWithProgress
import app.flow.subscribersGone
import app.graphql.clients.ApolloClientProvider
import app.model.Message2
import app.repository.RemoteApi
import app.repository.SessionStore
import app.network.InternetConnectionStatusChecker
import app.download.SubscriptionManager2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow

class SubscriptionManagerImpl(
    private val sessionDataRepository: SessionStore,
    private val conversationRepository: RemoteApi,
    private val internetConnectionStatusChecker: InternetConnectionStatusChecker,
    private val apolloClientProvider: ApolloClientProvider,
    private val dispatchersProvider: DispatchersProvider
) : SubscriptionManager2 {

    private enum class Topic {
        NEW_MESSAGES
    }

    /**
     * A topic has an entry only while it is bound, so getNewMessages binds again whenever the
     * entry is missing.
     */
    private val topics: ConcurrentHashMap<Topic, MutableSharedFlow<Message2>> = ConcurrentHashMap()
    /**
     * Holds the scope that runs each topic's collectors.
     */
    private val topicScopes: ConcurrentHashMap<Topic, CoroutineScope> = ConcurrentHashMap()
    /**
     * Used by the retry and connectivity work started after a collection error, apart from the
     * per-topic scopes.
     */
    internal val scope = ResettableScope(Dispatchers.Default)

    private val lock = ReentrantLock()

    /**
     * Reuses each topic's existing flow, so current subscribers keep receiving after the rebind.
     */
    internal fun restartTopics() {
        lock.withLock {
            topics.forEach { (topic, flow) ->
                bindTopic(topic, flow)
            }
        }
    }

    override fun stop() {
        lock.withLock {
            apolloClientProvider.getApolloClient().subscriptionManager.stop()
            // With topics cleared, the next getNewMessages call creates a fresh flow and binds
            // again.
            topics.clear()
            topicScopes.values.forEach { it.cancel() }
            topicScopes.clear()
            scope.reset()
        }
    }

    override fun getNewMessages(): Flow<Message2> {
        val topic = Topic.NEW_MESSAGES
        // The lock is reentrant, so bindTopic can take it again while this call still holds it.
        lock.withLock {
            val flow = topics[topic] ?: eventFlow<Message2>().also {
                topics[topic] = it
                bindTopic(topic, it)
            }
            return flow.asSharedFlow()
        }
    }

    private fun <T> bindTopic(topic: Topic, flow: MutableSharedFlow<T>) {
        apolloClientProvider.getApolloClient().subscriptionManager.start()
        val topicScope = ResettableScope(dispatchersProvider.io())
        @Suppress("UNCHECKED_CAST")
        when (topic) {
            Topic.NEW_MESSAGES -> {
                // Throws NullPointerException when no device id is stored, before any collector is
                // launched.
                val newMessages = conversationRepository.observeNotices(sessionDataRepository.getDeviceId()!!) as Flow<T>
                launchCollectFlow(topicScope, { newMessages }, onError = {
                    PriledexLogger.debugThrowable(it)
                    scope.reset()
                    scope.launchWithProgress {
                        // The shared scope is reset before this retry is launched and again after
                        // the rebind finishes.
                        delay(5000)
                        restartTopics()
                        scope.reset()
                    }
                    launchCollectFlow(scope, {
                        val connectivity = internetConnectionStatusChecker.observeConnected
                        // Emits (previous, current) pairs of connectivity states
                        flow {
                            // The marker keeps the first value from being emitted on its own; for
                            // connectivity values true, false, true the pairs emitted are (true,
                            // false) and then (false, true).
                            var previous: Any? = UnsetMarker
                            connectivity.collect { value ->
                                if (previous !== UnsetMarker) {
                                    emit(previous as Boolean to value)
                                }
                                previous = value
                            }
                        }
                    }, onEach = {
                        ConnectionRestoreCollector(it, this@SubscriptionManagerImpl).invokeSuspend()
                    })
                }, onEach = { flow.tryEmit(it) })
            }
        }
        // Tear the topic down once nobody is subscribed to it anymore
        launchCollectFlow(topicScope, { flow.subscribersGone() }, onError = {
            PriledexLogger.debugThrowable(it)
        }, onEach = {
            topics.remove(topic)
            lock.withLock {
                // Cancelling the topic's scope also stops the notice collector that runs in it.
                topicScopes[topic]?.cancel()
                topicScopes.remove(topic)
            }
        })
        lock.withLock {
            // This runs last, after both collectors are launched. A scope left from an earlier
            // bind of the same topic, such as one from restartTopics, is cancelled here, so only
            // one notice collector per topic keeps running.
            topicScopes[topic]?.cancel()
            topicScopes[topic] = topicScope
        }
    }
}
