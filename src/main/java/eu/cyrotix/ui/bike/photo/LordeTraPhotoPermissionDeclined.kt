package eu.cyrotix.ui.bike.photo

import androidx.navigation.fragment.findNavController

/**
 * Without the camera permission the photo step cannot go on: leaves the screen.
 */
class LordeTraPhotoPermissionDeclined(private val fragment: LordeTraPhotoFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.findNavController().navigateUp()
}
