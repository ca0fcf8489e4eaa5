/*
 * Decides whether to ask for an app review, using a counter and flags in the default shared
 * preferences. shouldShowReview raises the rental count and canReview sets the prepaid flag, and
 * both then run the same eligibility check. markReviewShown stores a timestamp that the check does
 * not read.
 */
package eu.cyrotix.conn.repos

import android.content.Context
import androidx.preference.PreferenceManager
import eu.cyrotix.domain.repos.ReviewRepository
import org.joda.time.DateTime

class ReviewRepositoryImpl(private val context: Context) : ReviewRepository {

    override fun shouldShowReview(): Boolean {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            // This is a read-then-write increment: a missing value counts as 0, so the first call
            // stores 1. Because apply updates the in-memory preferences at once, the check below
            // already sees a count above zero.
            edit().putLong("REVIEW_NUMBER_OF_RENTALS",
                    getLong("REVIEW_NUMBER_OF_RENTALS", 0) + 1)
                    .apply()
        }

        return isReviewEligible()
    }

    override fun markReviewShown() {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            edit().putLong("REVIEW_IN_APP_OPENED",DateTime().millis).apply()
        }
    }

    override fun canReview(): Boolean {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("REVIEW_PREPAID_MADE", true).apply()
        return isReviewEligible()
    }

    fun isReviewEligible(): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val prepaidMade = preferences.getBoolean("REVIEW_PREPAID_MADE", false)
        val subscriptionBought = preferences.getBoolean("REVIEW_SUBSCRIPTION_BOUGHT", false)
        val rentals = preferences.getLong("REVIEW_NUMBER_OF_RENTALS", 0)
        // Any one signal is enough. With none stored, as on a fresh install, the result is false.
        return prepaidMade || subscriptionBought || rentals > 0
    }
}
