package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

/**
 * The retry action of the no-camera-permission error: the error screen itself asks again, so there
 * is nothing more to do.
 */
object DrivingLicencePhotoNoCameraMessage : () -> Unit {
    override fun invoke() {
    }
}
