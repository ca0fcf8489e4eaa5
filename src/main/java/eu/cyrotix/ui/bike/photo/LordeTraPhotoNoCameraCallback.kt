package eu.cyrotix.ui.bike.photo

/**
 * The cancel action of the no-camera-permission error: runs the given decline action and drops its
 * result.
 */
class LordeTraPhotoNoCameraCallback(private val onDecline: () -> Boolean) : () -> Unit {
    override fun invoke() {
        onDecline()
    }
}
