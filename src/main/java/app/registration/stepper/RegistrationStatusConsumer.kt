package app.registration.stepper

import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.functions.Consumer

/**
 * Reacts to a registration status by navigating away only when the reported step is not allowed on
 * the current screen.
 */
class RegistrationStatusConsumer(
    private val resetLoading: Boolean,
    private val viewModel: StepperViewModel,
    private val animate: Boolean
) : Consumer<RegistrationStatus> {

    override fun accept(value: RegistrationStatus) {
        // Clears the refresh indicator first, even when no navigation follows.
        if (resetLoading) {
            viewModel.refreshing.value = false
        }

        // A null step, or a step the view model allows, leaves the screen unchanged.
        value.registrationStep?.takeIf { !viewModel.isStepAllowed(it) }?.run {
            when (this) {
                RegistrationStep.MainActivityStatus -> viewModel.dispatcher.navigateToMenu(animate)
                RegistrationStep.EmailValidationStatus -> viewModel.dispatcher.navigateToEmailValidation(animate)
                RegistrationStep.CameraPermissionStatus -> viewModel.dispatcher.navigateToCameraPermission(animate)
                RegistrationStep.LocationPermissionStatus -> viewModel.dispatcher.navigateToVerification(
                    VerificationType.REGULAR, animate
                )
                RegistrationStep.PermissionsRequestStatus -> viewModel.dispatcher.navigateToPermissions(animate)
                // These targets take no animate flag, so they ignore the constructor's animate
                // setting.
                RegistrationStep.SurveyVerificationStatus -> viewModel.dispatcher.navigateToSearchResults()
                RegistrationStep.SearchResultsStatus -> viewModel.dispatcher.navigateToPermissionsStep()
                RegistrationStep.SendEmailStatus -> viewModel.dispatcher.navigateToSendEmail(
                    VerificationType.REGULAR, false, animate
                )
                RegistrationStep.SubscriptionStatus -> viewModel.dispatcher.navigateToSubscriptions()
                else -> {
                }
            }
        }
    }
}
