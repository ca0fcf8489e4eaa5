/*
 * Wraps a payload with a mutable flag that records whether an observer has already consumed it.
 */
package eu.cyrotix.base.ui.navigation

class OneTimeEvent<T>(val payload: T) {

    /**
     * Set to true by EventObserver on first delivery and never reset here.
     */
    var handled = false

    /**
     * Equality and hashing use only the payload, so two events with equal payloads are equal even
     * when only one is handled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimeEvent<*>) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OneTimeEvent(payload=$payload)"
    }

}
