/*
 * Function object that, when invoked, starts company detail autofill on its view model.
 */
package eu.cyrotix.ui.registration.userdata.customer

class AutofillCompanyDetailsAction(
    private val receiver: RegisterCustomerDataViewModel,
) : () -> Unit {
    override operator fun invoke() {
        receiver.autofillCompanyDetails()
    }
}
