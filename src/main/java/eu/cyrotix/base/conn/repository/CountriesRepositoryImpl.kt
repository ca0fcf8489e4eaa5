/*
 * Builds Country values from region codes using libphonenumber's supported regions and the JVM's
 * locale display names, and checks phone numbers against a region. getCountries reuses
 * getCountryByCode for every supported region and sorts by display name ignoring case, while
 * isCountrySupported assembles a PhoneNumber from the region's calling code and the digits of the
 * input before asking libphonenumber to validate it.
 */
package eu.cyrotix.base.conn.repository

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.repository.CountriesRepository

import io.reactivex.Single

import java.util.Locale

class CountriesRepositoryImpl : CountriesRepository {
    /**
     * The display name falls back to an empty string when the locale has none, and
     * getCountryCodeForRegion yields 0 for a region libphonenumber does not know.
     */
    override fun getCountryByCode(code: String) =
            Country(
                    code,
                    Locale("", code).displayName.trim().takeUnless { it.isBlank() } ?: "",
                    PhoneNumberUtil.getInstance().getCountryCodeForRegion(code)
            )

    override fun getCountries(): Single<List<Country>> {
        // The list is built and sorted when the Single is subscribed, not when this method is
        // called.
        return Single
                .create { emitter ->
                    emitter.onSuccess(
                            PhoneNumberUtil.getInstance().supportedRegions.map { getCountryByCode(it) }
                                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayName })
                    )
                }
    }

    override fun isCountrySupported(phone: String, iso: String): Boolean {
        // An iso unknown to libphonenumber gives calling code 0, and a phone with no digits, or
        // with more digits than fit in a Long, gives national number 0 because toLongOrNull
        // returns null.
        val phoneNumber = Phonenumber.PhoneNumber()
        phoneNumber.setCountryCode(PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso))
        // Only the digits of the entered number form the national number
        phoneNumber.setNationalNumber(phone.filter { Character.isDigit(it) }.toLongOrNull() ?: 0)

        return PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
    }
}
