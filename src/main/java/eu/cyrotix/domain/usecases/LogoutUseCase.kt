package eu.cyrotix.domain.usecases

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

class LogoutUseCase(private val loginRepository: LoginRepository,
                    private val pushRepository: PushRepository,
                    private val profilesRepository: ProfilesRepository,
                    private val checkSubscriptionUseCase: CheckSubscriptionUseCase,
                    private val agreementsRepository: AgreementsRepository,
                    private val appCheckRepository: AppCheckRepository) {


    /**
     * Full sign-out as the screens call it: drops the push token, then clears local state.
     */
    fun execute(): Completable = deletePushToken()

    fun deletePushToken(): Completable =
        pushRepository.deleteToken()
            .doOnComplete { logout() }
            // Every error leads to logout. The error itself is not inspected.
            .doOnError { logout() }


    /**
     * Local state is cleared first. The login repository is logged out last, after profiles are
     * cleared.
     */
    fun logout() {
        appCheckRepository.resetAppCheck()
        agreementsRepository.clearAgreementCache()
        // Stop the running subscription check and complete its stream; the next user's checks
        // publish into a new one
        checkSubscriptionUseCase.disposable?.dispose()
        checkSubscriptionUseCase.subscriptionSubject.onComplete()
        checkSubscriptionUseCase.subscriptionSubject = BehaviorSubject.create()
        profilesRepository.clearProfiles()
        loginRepository.logout()
    }
}
