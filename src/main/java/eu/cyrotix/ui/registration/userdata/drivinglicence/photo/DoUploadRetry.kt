package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

/**
 * Retry callback of a failed photo upload: uploads the same photo again.
 */
class DoUploadRetry(private val receiver: DrivingLicencePhotoViewModel) : () -> Unit {
    override fun invoke() = receiver.doUpload()
}
