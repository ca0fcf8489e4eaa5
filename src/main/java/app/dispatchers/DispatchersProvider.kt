package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the chat SDK runs its work on.
 */
interface DispatchersProvider {
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
    fun default(): CoroutineDispatcher

    /** Where the SDK's own calls run. */
    fun dispatcher(): CoroutineDispatcher = io()

    /** Where results are handed back to the caller's listeners. */
    fun coroutineDispatcher(): CoroutineDispatcher = main()
}

class DefaultDispatchersProvider : DispatchersProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun main(): CoroutineDispatcher = Dispatchers.Main
    override fun default(): CoroutineDispatcher = Dispatchers.Default
}
