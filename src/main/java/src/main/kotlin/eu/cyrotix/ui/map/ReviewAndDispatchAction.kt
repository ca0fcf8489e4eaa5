/*
 * Opens the rating screen for the rental only when the review repository reports that a review
 * should be shown.
 */
package eu.cyrotix.ui.map

class ReviewAndDispatchAction(private val fragment: MapFragment, private val rentalId: String ) : () -> Unit {
    override fun invoke() {
        val model = fragment.getViewModel()
        if (model.reviewRepository.shouldShowReview()) {
            model.dispatcher.toRating(rentalId)
        }
    }
}
