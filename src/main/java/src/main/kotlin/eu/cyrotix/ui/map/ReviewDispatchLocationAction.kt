package eu.cyrotix.ui.map

class ReviewDispatchLocationAction(private val fragment: MapFragment, private val rentalId: String) : () -> Unit {
    override fun invoke() {
        val model = fragment.getViewModel()
        if (model.rentalReviewCheck.isEnabled()) {
            model.dispatcher.toRating(rentalId)
        }
        // Location navigation always runs, right after the review when that one is opened.
        fragment.getViewModel().dispatcher.navigateToLocation(rentalId, true)
    }
}
