package eu.cyrotix.ui.bike.photo

/**
 * The retry action of the no-camera-permission error: the error screen itself asks again, so there
 * is nothing more to do.
 */
object LordeTraPhotoNoCameraMessage : () -> Unit {
    override fun invoke() {
    }
}
