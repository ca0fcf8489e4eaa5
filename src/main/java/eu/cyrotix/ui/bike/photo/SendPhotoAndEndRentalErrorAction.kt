package eu.cyrotix.ui.bike.photo

/**
 * Error action for a failed photo send: the photo is already cleared, so there is nothing to redo.
 */
object SendPhotoAndEndRentalErrorAction : () -> Unit {
    override fun invoke() {
    }
}
