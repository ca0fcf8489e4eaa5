/*
 * Provides a coroutine scope whose context can be cancelled and replaced by a fresh SupervisorJob
 * on the same dispatcher. reset and the coroutineContext getter share one lock, so coroutines
 * launched before reset end with the old job and later launches join the new one.
 */
package app.flow

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/*
 * A coroutine scope that can reset its job and all child coroutines it spawned.
 */
internal class ResettableScope : CoroutineScope {
    private val lock = ReentrantLock()

    private val defaultDispatcher: CoroutineDispatcher
    @Volatile
    private var context: CoroutineContext

    constructor() : this(Dispatchers.Default)

    constructor(defaultDispatcher: CoroutineDispatcher) {
        this.defaultDispatcher = defaultDispatcher
        this.context = SupervisorJob() + defaultDispatcher
    }

    fun reset() {
        lock.withLock {
            // Cancelling the old job stops every child it spawned before the new context is
            // published.
            context.cancel()

            // A supervisor job keeps one failing child from cancelling its siblings.
            val job = SupervisorJob()
            context = job + defaultDispatcher
        }
    }

    override val coroutineContext: CoroutineContext
        get() = lock.withLock { context }
}
