/*
 * Opens the rating screen for the rental when a review is due, then opens the rental summary.
 */
package eu.cyrotix.ui.map

class ReviewDispatchLocationAction(private val fragment: MapFragment, private val rentalId: String) : () -> Unit {
    override fun invoke() {
        val model = fragment.getViewModel()
        if (model.reviewRepository.shouldShowReview()) {
            model.dispatcher.toRating(rentalId)
        }
        // Runs whether or not rating was dispatched, so both navigations may be requested in turn.
        fragment.getViewModel().dispatcher.toSummary(rentalId, true)
    }
}
