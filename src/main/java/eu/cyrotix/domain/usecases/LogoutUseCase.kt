package eu.cyrotix.domain.usecases

import app.callbacks2.SwitchConsumer
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import io.reactivex.Completable
import triggers.RefreshTrigger

class LogoutUseCase(private val loginRepository: LoginRepository,
                    private val pushRepository: PushRepository,
                    private val profilesRepository: ProfilesRepository,
                    private val checkSubscriptionUseCase: CheckSubscriptionUseCase,
                    private val agreementsRepository: AgreementsRepository,
                    private val appCheckRepository: AppCheckRepository) {


    fun deletePushToken(): Completable =
        pushRepository.deleteToken()
            .e(RefreshTrigger(this))
            .f(SwitchConsumer(this))


    /**
     * Local state is cleared first. The login repository is logged out last, after profiles are
     * cleared.
     */
    fun logout() {
        appCheckRepository.resetAppCheck()
        agreementsRepository.clearAgreementCache()
        // Stop the running subscription check and complete its stream
        checkSubscriptionUseCase.subscriptionDisposable?.dispose()
        checkSubscriptionUseCase.subscriptionSubject.onComplete()
        profilesRepository.clearProfiles()
        loginRepository.logout()
    }
}
