package app.wiring

import app.subscription.SubscriptionManager

/**
 * Only carries the given SubscriptionManager and adds no behaviour.
 */
class SubscriptionManagerHolder(
    val subscriptionManager: SubscriptionManager,
)
