/*
 * Logs in with the given credentials and then activates app check; activation is subscribed only
 * after the login Completable completes, and a login error skips it.
 */
package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import io.reactivex.Completable

class LoginUseCase(private val loginRepository: LoginRepository, private val appCheckRepository: AppCheckRepository) {

    fun login(login: String, password: String): Completable =
        loginRepository.login(login, password)
            .andThen(appCheckRepository.activateAppCheck())

}
