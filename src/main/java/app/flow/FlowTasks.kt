package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Marks "no value seen yet" where null is a valid value.
 */
object UnsetMarker

/**
 * Emits Unit after initialDelayMillis, then every periodMillis.
 */
fun tickerFlow(initialDelayMillis: Long, periodMillis: Long): Flow<Unit> =
    flow { TickFlowEmitter(initialDelayMillis, periodMillis).emit(this) }

/**
 * Emits each time the last collector of this flow goes away.
 */
fun <T> MutableSharedFlow<T>.subscribersGone(): Flow<Unit> =
    subscriptionCount.drop(1).filter { it == 0 }.map { }
