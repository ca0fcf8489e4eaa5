package app.util

import java.util.UUID

/**
 * Generates the ids of anonymous chat users and of messages sent from this device.
 */
interface IdGenerator {
    fun generate(): String
}

class UuidGenerator : IdGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
