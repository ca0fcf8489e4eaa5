/*
 * Reacts to each RegistrationStatus emitted through RxJava by steering the stepper to the screen
 * for the reported step. It can clear the view model's refreshing flag first. It then navigates
 * only when the step is present and the view model reports it as not allowed; otherwise the status
 * is ignored.
 */
package app.registration.stepper

import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.functions.Consumer

class RegistrationStatusConsumer(
    private val resetLoading: Boolean,
    private val viewModel: StepperViewModel,
    private val animate: Boolean
) : Consumer<RegistrationStatus> {

    override fun accept(value: RegistrationStatus) {
        if (resetLoading) {
            viewModel.refreshing.value = false
        }

        value.registrationStep?.takeIf { !viewModel.isStepAllowed(it) }?.run {
            when (this) {
                RegistrationStep.BASIC_DATA -> viewModel.dispatcher.toRegisterCustomerData(animate)
                RegistrationStep.AGREEMENTS -> viewModel.dispatcher.toRegisterAgreements(animate, false)
                RegistrationStep.PAYMENT -> viewModel.dispatcher.toRegisterPayments(animate)
                RegistrationStep.DOCUMENTS -> viewModel.dispatcher.toDrivingLicenceCountry(
                    VerificationType.REGULAR, true, animate
                )
                RegistrationStep.EMAIL -> viewModel.dispatcher.toRegisterEmail(animate, false)
                // Unlike the other branches, this one and goToMap ignore the animate flag. Email
                // confirmation is opened with an empty string and false.
                RegistrationStep.EMAIL_CONFIRMATION -> viewModel.dispatcher.toEmailConfirmation("", false)
                RegistrationStep.REGISTRATION_COMPLETED -> viewModel.dispatcher.goToMap()
                // Same destination as DOCUMENTS, differing only in the second argument, which is
                // false instead of true.
                RegistrationStep.MORE_PHOTOS_REQUESTED -> viewModel.dispatcher.toDrivingLicenceCountry(
                    VerificationType.REGULAR, false, animate
                )
                RegistrationStep.MIGRATION_REQUIRED -> viewModel.dispatcher.toStartMigration()
                else -> {
                }
            }
        }
    }
}
