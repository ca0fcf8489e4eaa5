package app.wiring

import app.download.SubscriptionManager2

/**
 * Only carries the given SubscriptionManager2 and adds no behaviour.
 */
class SubscriptionManagerHolder(
    val subscriptionManager: SubscriptionManager2,
)
