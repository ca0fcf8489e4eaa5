/*
 * Callable that starts the registration check for a phone and ISO code.
 */
package eu.cyrotix.ui.login

class CheckIfUserExistAction(val model: LoginViewModel, val phone: String, val isoCode: String): () -> Unit {
    override fun invoke() {
        model.checkIfUserExist(phone, isoCode)
    }
}
