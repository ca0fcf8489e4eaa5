package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

import androidx.navigation.fragment.findNavController

/**
 * Without the camera permission the photo step cannot go on: leaves the screen.
 */
class DrivingLicencePhotoPermissionDeclined(private val fragment: DrivingLicencePhotoFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.findNavController().navigateUp()
}
