/*
 * Maps each product kind to a text label; Bundle returns its own name, and both prepaid kinds
 * share the label "prepaid".
 */
@file:JvmName("ProductToBuyKt")

package eu.cyrotix.ui.data

/**
 * Because the when covers a sealed class, adding a subclass stops compilation here until it gets a
 * branch.
 */
fun ProductToBuy.getName(): String = when (this) {
    is ProductToBuy.Prepaid -> "prepaid"
    is ProductToBuy.Bundle -> name
    is ProductToBuy.Debt -> "debt"
    is ProductToBuy.PrepaidOnlyTPay -> "prepaid"
    ProductToBuy.Rental -> "rental"
    ProductToBuy.Reservation -> "reservation"
    ProductToBuy.Subscription -> "subscription"
}
