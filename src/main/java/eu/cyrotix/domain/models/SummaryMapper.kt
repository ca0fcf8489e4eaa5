/*
 * Converts a SummaryData into a Summary for either a rental or a reservation, with isRental
 * choosing which details part supplies the profile type, registration number and subscription
 * flag. Make, model, image and group name come from the optional metamodel, or are empty strings
 * when it or a field is null. Payment details are copied field by field into SummaryCost, while
 * the rental and reservation parts get the total cost as a decimal string.
 */
@file:JvmName("SummaryDataKt")

package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.VehicleMetamodel

fun SummaryData.toSummaryModel(metamodel: VehicleMetamodel?, isRental: Boolean): Summary {
    val profile = if (isRental) {
        rentalDetails.profileType
    } else {
        reservationDetails.profileType
    }
    // Dividing the Long total by the Double 100.00 gives a Double, so a totalCost of 1250 yields
    // the string "12.5". The reservation part reuses this string.
    val rentalInfo = if (isRental) SummaryRental(
        startPoint = Coordinates(
            rentalDetails.startPoint.latitude,
            rentalDetails.startPoint.longitude
        ),
        endPoint = Coordinates(
            rentalDetails.endPoint.latitude,
            rentalDetails.endPoint.longitude
        ),
        startTime = rentalDetails.startDate,
        endTime = rentalDetails.endDate,
        startAddress = rentalDetails.startPoint.address,
        endAddress = rentalDetails.endPoint.address,
        stopOverDuration = rentalDetails.stopOverDuration,
        cost = (paymentsDetails.totalCost / 100.00).toString(),
        distance = rentalDetails.distance
    ) else null
    // A rental without a linked reservation has no reservation part
    val reservationInfo = if (isRental && rentalDetails.reservationId.isNullOrBlank()) {
        // Only a rental whose reservationId is null, empty or whitespace-only lands here; a
        // non-rental always gets a reservation part.
        null
    } else SummaryReservation(
        startTime = reservationDetails.startDate,
        endTime = reservationDetails.endDate,
        stopOverDuration = reservationDetails.stopOverDuration ?: "",
        cost = (paymentsDetails.totalCost / 100.00).toString()
    )
    // SummaryCost keeps the raw Long amounts, unlike the string cost fields in the rental and
    // reservation parts.
    return Summary(
        profileType = profile,
        carBrand = metamodel?.make.orEmpty(),
        carModel = metamodel?.model.orEmpty(),
        carImage = metamodel?.image.orEmpty(),
        carRegNumber = if (isRental) rentalDetails.regNumber else reservationDetails.regNumber,
        carGroupName = metamodel?.group?.name.orEmpty(),
        subscriptionEnabled = if (isRental) rentalDetails.subscriptionEnabled else reservationDetails.subscriptionEnabled,
        rental = rentalInfo,
        reservation = reservationInfo,
        cost = SummaryCost(
            durationCost = paymentsDetails.durationCost,
            distanceCost = paymentsDetails.distanceCost,
            startParkingCost = paymentsDetails.startParkingCost,
            finishParkingCost = paymentsDetails.finishParkingCost,
            relocationFee = paymentsDetails.relocationFee,
            initialCharge = paymentsDetails.initialCharge,
            totalCost = paymentsDetails.totalCost,
            bonuses = paymentsDetails.bonusAccountCharged,
            prepaid = paymentsDetails.prePaidAccountCharged,
            card = paymentsDetails.cardCharged,
            cardLast4 = paymentsDetails.last4Digits
        )
    )
}
