/*
 * Lists the kinds of vehicle feature a details screen can show: singletons for simple flags, and
 * classes that carry a fuel name or a number.
 */
package eu.cyrotix.ui.vehicle

sealed class CarDetail {
    object AirCondition: CarDetail()
    object TransmissionManual: CarDetail()
    object TransmissionAutomatic: CarDetail()
    object Key: CarDetail()
    object KidSeat: CarDetail()
    class Fuel(val type: String): CarDetail()
    class Doors(val count: Int): CarDetail()
    class PassengerSeats(val count: Int): CarDetail()
    class Distance(val range: Int): CarDetail()
}
