/*
 * Maps values flowing through RxJava chains, with the type code choosing one of nineteen branches:
 * error recovery for profiles, field extraction from responses, tariff grouping, marker wrapping
 * and status wrapping. Each branch casts the untyped input to the type it expects, so an input of
 * another type throws ClassCastException. The companion object offers one shared instance per
 * code. Because the fixed code is the only state, one instance can be reused across any number of
 * chains.
 */
package app.mapping

import eu.cyrotix.base.conn.data.responses.CommandResponse
import eu.cyrotix.base.conn.data.responses.RentalEndResponse
import eu.cyrotix.base.domain.model.City
import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.TariffPosition
import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.conn.data.responses.RentalResponse
import eu.cyrotix.conn.data.responses.TariffResponse
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.BuyByTpayResponse
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.EstimationResponse
import eu.cyrotix.domain.models.LongPollingResponse
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.data.RegistrationStatus
import io.reactivex.Single
import io.reactivex.functions.Function

class ResponseMapper(private val type: Int) : Function<Any, Any> {

    /**
     * The parameter holds the upstream value of any kind and is a Throwable only for code 0. The
     * trailing !! makes a null result from any branch throw NullPointerException.
     */
    override fun apply(throwable: Any): Any {
        return when (type) {
            // a missing profile (404) yields empty profiles, other errors are passed on
            0 -> (throwable as Throwable).let {
                when {
                    it is TransportError && it.httpCode == 404 -> Single.just(
                            Profiles(
                                    listOf(), listOf(), listOf()
                            )
                    )
                    else -> Single.error<Profiles>(it)
                }
            }
            1 -> (throwable as Profiles).businessProfiles
            2 -> (throwable as EstimationResponse).estimatedCost
            // Codes 3, 4, 5 and 7 all read commandId from a CommandResponse, and only the instance
            // names tell them apart.
            3 -> (throwable as CommandResponse).commandId
            4 -> (throwable as CommandResponse).commandId
            5 -> (throwable as CommandResponse).commandId
            6 -> (throwable as RentalEndResponse).rentalEndedCarCommandId
            7 -> (throwable as CommandResponse).commandId
            8 -> (throwable as RentalResponse).toRental()
            9 -> (throwable as LongPollingResponse).decodedMessage(BuyByTpayResponse::class.java).pbl
            // Ignores the input and always yields true.
            10 -> true
            // Groups tariff responses by metamodelIds into one Tariff each, splitting positions by
            // which slot is set. For example, two responses sharing metamodelIds, one with
            // rentalPosition 2 and one with reservationPosition 1, give one Tariff with one rental
            // and one reservation TariffPosition. A position with both slots set lands in both
            // lists, and one with neither lands in none. The null filters mean the later !! never
            // fails.
            11 -> (throwable as List<TariffResponse>)
                    .groupBy { it.metamodelIds }
                    .map {
                        Tariff(
                                it.key,
                                it.value.filter { position ->
                                    position.position.rentalPosition != null
                                }.map { position ->
                                    TariffPosition(
                                            name = position.position.name,
                                            value = position.position.cost,
                                            positionOnList = position.position.rentalPosition!!
                                    )
                                },
                                it.value.filter { position ->
                                    position.position.reservationPosition != null
                                }.map { position ->
                                    TariffPosition(
                                            name = position.position.name,
                                            value = position.position.cost,
                                            positionOnList = position.position.reservationPosition!!
                                    )
                                })
                    }
            12 -> Tariffs(throwable as List<Tariff>)
            // getOrThrow rethrows the stored exception when the Result is a failure.
            13 -> (throwable as Result<Tariffs>).getOrThrow()
            14 -> (throwable as Client).email
            15 -> (throwable as List<City>).map { city ->
                CityMarker(city)
            }
            16 -> (throwable as List<Zone>).map { zone ->
                ZoneMarker(zone)
            }
            // first() throws NoSuchElementException on an empty list.
            17 -> (throwable as List<BusinessProfile>).first()
            else -> RegistrationStatus((throwable as UserStatus), false)
        }!!
    }

    companion object {
        private const val RECOVER_PROFILES = 0
        private const val BUSINESS_PROFILES = 1
        private const val ESTIMATED_COST = 2
        private const val START_COMMAND_ID = 3
        private const val STOP_COMMAND_ID = 4
        private const val LOCK_COMMAND_ID = 5
        private const val RENTAL_END_COMMAND_ID = 6
        private const val UNLOCK_COMMAND_ID = 7
        private const val ToRental = 8
        private const val PAYMENT_MESSAGE_PBL = 9
        private const val ALWAYS_TRUE = 10
        private const val TARIFFS_BY_METAMODEL = 11
        private const val ToTariffs = 12
        private const val UnwrapTariffs = 13
        private const val CLIENT_MAIL = 14
        private const val CITY_MARKERS = 15
        private const val ZONE_MARKERS = 16
        private const val FIRST_BUSINESS_PROFILE = 17
        /**
         * No branch tests 18 directly, so it reaches the else branch, as does any other unmatched
         * code.
         */
        private const val REGISTRATION_STATUS = 18

        @JvmField
        val ZONE_MARKERS_INSTANCE = ResponseMapper(ZONE_MARKERS)

        @JvmField
        val CITY_MARKERS_INSTANCE = ResponseMapper(CITY_MARKERS)

        @JvmField
        val FIRST_BUSINESS_PROFILE_INSTANCE = ResponseMapper(FIRST_BUSINESS_PROFILE)

        @JvmField
        val START_COMMAND_ID_INSTANCE = ResponseMapper(START_COMMAND_ID)

        @JvmField
        val LOCK_COMMAND_ID_INSTANCE = ResponseMapper(LOCK_COMMAND_ID)

        @JvmField
        val UNLOCK_COMMAND_ID_INSTANCE = ResponseMapper(UNLOCK_COMMAND_ID)

        @JvmField
        val TO_TARIFFS_INSTANCE = ResponseMapper(ToTariffs)

        @JvmField
        val TARIFFS_BY_METAMODEL_INSTANCE = ResponseMapper(TARIFFS_BY_METAMODEL)

        @JvmField
        val PAYMENT_MESSAGE_PBL_INSTANCE = ResponseMapper(PAYMENT_MESSAGE_PBL)

        @JvmField
        val RECOVER_PROFILES_INSTANCE = ResponseMapper(RECOVER_PROFILES)

        @JvmField
        val STOP_COMMAND_ID_INSTANCE = ResponseMapper(STOP_COMMAND_ID)

        @JvmField
        val TO_RENTAL_INSTANCE = ResponseMapper(ToRental)

        @JvmField
        val UNWRAP_TARIFFS_INSTANCE = ResponseMapper(UnwrapTariffs)

        @JvmField
        val BUSINESS_PROFILES_INSTANCE = ResponseMapper(BUSINESS_PROFILES)

        @JvmField
        val REGISTRATION_STATUS_INSTANCE = ResponseMapper(REGISTRATION_STATUS)

        @JvmField
        val CLIENT_MAIL_INSTANCE = ResponseMapper(CLIENT_MAIL)

        @JvmField
        val RENTAL_END_COMMAND_ID_INSTANCE = ResponseMapper(RENTAL_END_COMMAND_ID)

        @JvmField
        val ESTIMATED_COST_INSTANCE = ResponseMapper(ESTIMATED_COST)

        @JvmField
        val ALWAYS_TRUE_INSTANCE = ResponseMapper(ALWAYS_TRUE)

    }
}
