/*
 * Picks the next screen after simplified sign-up from the remaining document categories, through
 * the view model's dispatcher, or falls back to its checkClient.
 */
package eu.cyrotix.ui.confirmation

import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory

// Opens the first remaining document step, or continues the stepper when nothing is left.
class SimplifiedVerificationAction(
    private val viewModel: SignUpConfirmViewModel,
    private val categories: List<PhotoCategory>
) : () -> Unit {
    override fun invoke() {
        // The enum's declaration order, not the list's order, decides which category wins; a list
        // holding no PhotoCategory, such as an empty one, makes firstOrNull return null and falls
        // through to checkClient.
        PhotoCategory.values().firstOrNull { it in categories }?.let { category ->
            when (category) {
                PhotoCategory.ADDITIONAL_DOCUMENT ->
                    viewModel.dispatcher.toDrivingLicenceExtraDocument(VerificationType.SIMPLIFIED, false, true)
                else ->
                    viewModel.dispatcher.toDrivingLicencePhoto(
                        verificationType = VerificationType.SIMPLIFIED,
                        photoCategory = category,
                        additionalType = PhotoAdditionalType.RESIDENCE_CARD,
                        popUpToDrivingLicenceCountry = false,
                        popUpToMain = true
                    )
            }
        } ?: viewModel.checkClient(refreshIfErr = true)
    }

}
