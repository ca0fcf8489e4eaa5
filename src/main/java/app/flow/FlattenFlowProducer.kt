/*
 * Flattens a flow of flows into one producer's channel by collecting the outer flow with a
 * LaunchOnceCollector.
 */
package app.flow

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlattenFlowProducer(
    private val flows: Flow<Flow<Any?>>,
) {
    suspend fun produce(scope: ProducerScope<Any?>) {
        flows.collect(
            LaunchOnceCollector(
                collecting = AtomicBoolean(false),
                launchScope = scope,
                producerScope = scope,
            ),
        )
    }
}
