package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

/**
 * The cancel action of the no-camera-permission error: runs the given decline action and drops its
 * result.
 */
class DrivingLicencePhotoNoCameraCallback(private val onDecline: () -> Boolean) : () -> Unit {
    override fun invoke() {
        onDecline()
    }
}
