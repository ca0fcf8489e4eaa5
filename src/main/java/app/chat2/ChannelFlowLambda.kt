package app.chat2

import app.flow.FlattenFlowProducer
import app.flow.TransformingFlow
import app.model.Message2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Builds the flow that reloads the conversation history from the last known message id
 * every time the reload signal fires.
 */
internal fun ChatProcessorImpl.channelFlowLambda(): suspend () -> Flow<List<Message2>> = {
    // Signals arriving while no message id is known are skipped.
    val lastMessageIds = reloadSignal.mapNotNull { lastMessageId }
    val historyFlows = TransformingFlow(lastMessageIds) { id: Any? ->
        flow {
            // A failed load is emitted as an empty history.
            emit(runCatching { loadConversationHistory(id as Long) }.getOrNull() ?: emptyList())
        }
    }
    @Suppress("UNCHECKED_CAST")
    val producer = FlattenFlowProducer(historyFlows as Flow<Flow<Any?>>)
    channelFlow<Any?> { producer.produce(this) } as Flow<List<Message2>>
}
