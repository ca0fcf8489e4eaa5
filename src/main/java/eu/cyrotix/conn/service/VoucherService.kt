/*
 * Applies an activation code, given as a path segment, with a PATCH and parses the reply as a
 * Voucher.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.domain.models.Voucher

import io.reactivex.Single

import retrofit2.http.PATCH
import retrofit2.http.Path

interface VoucherService {
    @PATCH("voucher-api/mobile/activation-code/{activationCodeId}/apply")
    fun putCouponCode(@Path("activationCodeId") tag: String): Single<Voucher>
}
