/*
 * Bike fault categories: six named parts plus OTHER for anything else.
 */
package eu.cyrotix.base.domain.model

enum class BikeFault {
    FRONT_WHEEL, BACK_WHEEL, BRAKES, PEDALS, SEAT, BASKET, OTHER
}
