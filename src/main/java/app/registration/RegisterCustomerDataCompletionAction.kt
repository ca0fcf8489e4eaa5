/*
 * Completion action whose caseId picks the follow-up: 0 rechecks the client, and any other value
 * marks the company verified and refreshes the next button.
 */
package app.registration

import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import io.reactivex.functions.Action

class RegisterCustomerDataCompletionAction(
        val viewModel: RegisterCustomerDataViewModel,
        val caseId:Int,
) : Action {
    override fun run() {
        if (caseId==0)viewModel.checkClient()
        else{
            viewModel.isCompanyVerified.setValue(true)
            viewModel.updateNextButtonState()
        }

    }
}
