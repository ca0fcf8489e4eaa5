/*
 * Sends and reads client consents through the client service, and keeps a local record in shared
 * preferences of when and how often the mobile tracking agreement was offered.
 * hasPendingAgreements reads the last date stored by refreshAgreements together with a try counter
 * that it updates itself, and clearAgreementCache erases that state so the user is asked again.
 */
package eu.cyrotix.conn.repos

import android.content.SharedPreferences
import eu.cyrotix.conn.data.responses.AgreementStatus
import eu.cyrotix.conn.data.responses.ConsentsResponse
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.MobileTrackingAgreement
import eu.cyrotix.domain.repos.AgreementsRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

class AgreementsRepositoryImpl(
    private val clientService: ClientService,
    val sharedPreferences: SharedPreferences
) : AgreementsRepository {

    companion object {
        /**
         * The smallest gap, in calendar days, before the agreement is offered again.
         */
        private val minIntervalDays = Days.SEVEN
    }

    override fun acceptAgreements(data: List<AgreementAcceptance>, allAccepted: Boolean): Completable =
        clientService.putClientAgreements(ConsentsResponse(data, allAccepted))

    override fun getAgreementAcceptances(): Single<List<AgreementAcceptance>> =
        clientService.getClientAgreements().map { it.consents }

    /**
     * Removes all three keys in one edit, so the next check sees a saved time of 0 and asks again.
     */
    override fun clearAgreementCache() {
        sharedPreferences
            .edit()
            .remove("mobile_tracking_last_date")
            .remove("mobile_tracking_agreement")
            .remove("mobile_tracking_count")
            .apply()
    }

    override fun refreshAgreements() {
        val currentTime = System.currentTimeMillis()
        sharedPreferences.edit().putLong("mobile_tracking_last_date", currentTime).apply()
    }

    /**
     * Returns true and counts a try when nothing was ever stored. It also does so when at least
     * seven calendar days have passed and fewer than four tries are counted. Example: last date
     * eight days ago with count 3 gives true and stores 4, and the next call gives false.
     */
    override fun hasPendingAgreements(): Boolean {
        var askAgainForAgreement: Boolean
        val savedTime = sharedPreferences.getLong("mobile_tracking_last_date", 0)
        // Never asked before: always ask
        askAgainForAgreement = if (savedTime != 0L) {
            // Compares local dates, not elapsed hours, so a time late on day one and early on day
            // eight count as seven days.
            val daysSinceLastCheck = Days.daysBetween(DateTime(savedTime).toLocalDate(), LocalDate())
            (daysSinceLastCheck >= minIntervalDays
                    && sharedPreferences.getInt("mobile_tracking_count", 0) < 4)
        } else {
            true
        }

        // On the never-asked path the result is true even when the count is already 4, and the
        // guard only stops the counter from going past 4.
        if (askAgainForAgreement) {
            val numberOfTries = sharedPreferences.getInt("mobile_tracking_count", 0)
            if (numberOfTries < 4)
                sharedPreferences.edit().putInt("mobile_tracking_count", numberOfTries + 1)
                    .apply()
        }

        return askAgainForAgreement
    }

    override fun getAgreements(): Single<List<Agreement>> {
        return clientService.getAgreements().map { it.agreements }
    }

    override fun getMobileTrackingAgreement(): Single<MobileTrackingAgreement> {
        return clientService.getMobileTrackingAgreement().map { agreementResponse ->
            // Any status other than ALLOWED means the agreement must be shown, and the preference
            // stores that same flag. apply() writes in the background.
            val shouldShowAgreement = agreementResponse.status != AgreementStatus.ALLOWED
            sharedPreferences.edit()
                .putBoolean("mobile_tracking_agreement", shouldShowAgreement)
                .apply()
            MobileTrackingAgreement(
                agreementResponse.agreementId,
                agreementResponse.agreementDescription,
                shouldShowAgreement,
            )
        }
    }
}
