/*
 * Answers synchronously whether a review may be shown and whether it should be, and records that
 * one was shown.
 */
package eu.cyrotix.domain.repos

interface ReviewRepository {
   fun canReview(): Boolean
   fun shouldShowReview(): Boolean

   fun markReviewShown()
}
