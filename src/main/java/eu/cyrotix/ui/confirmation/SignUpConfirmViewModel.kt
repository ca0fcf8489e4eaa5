/*
 * Drives the sign-up confirmation screen: it submits the entered code, resends it, logs in and
 * logs out, each as an Rx chain kept in disposables and observed on the Android main thread. The
 * simplified flag picks the path: true sends the code with signUpWithEmail, then fetches the
 * remaining SIMPLIFIED documents for SimplifiedVerificationAction; false sends it with
 * signUpWithPhone, then calls loginAndContinue. Errors go to showError together with one of the
 * small callable classes in this package, and each of these calls back into a method here.
 */
package eu.cyrotix.ui.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.repos.SignUpRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class SignUpConfirmViewModel(
    private val signUpRepository: SignUpRepository,
    private val loginRepository: LoginRepository,
    val appCheckRepository: AppCheckRepository,
    private val logoutUseCase: LogoutUseCase,
    private val customerPhotoRepository: CustomerPhotoRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    /**
     * lateinit, so reading it before assignment throws; every request method except logout reads
     * it, with plain spaces removed, so "+49 170" is sent as "+49170".
     */
    lateinit var login: String
    lateinit var password: String
    /**
     * Holds the typed code; any whitespace, not only spaces, is stripped before sending, so "12
     * 34" goes out as "1234".
     */
    val verificationCode = MutableLiveData<String>()
    val loadingStatus = MutableLiveData(false)
    /**
     * Read-only view of loadingStatus for observers.
     */
    val isLoading: LiveData<Boolean> = loadingStatus
    var simplified: Boolean = false
    var isoCode: String = ""
    var isFromLogin: Boolean = false

    fun doConfirm() {
        if (simplified) {
            unitEvent.value = Unit
            refreshing.value = true
            // If verificationCode is null, nothing is sent; unitEvent and refreshing have already
            // been set above.
            verificationCode.value?.replace(Regex("\\s"), "")?.let { verificationType ->
                disposables.addDisposable(signUpRepository.signUpWithEmail(login.replace(" ", ""), verificationType)
                        .andThen(customerPhotoRepository.getRemainingDocuments(VerificationType.SIMPLIFIED))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ remainingDocumentCategories ->
                            SimplifiedVerificationAction(
                                this,
                                remainingDocumentCategories
                            ).invoke()
                        }, { showError(it, SimplifiedConfirmReference(this)) })
                )
            }
        } else {
            // Only the phone path logs this analytics event.
            analytics.logEvent("sign_up_phone_confirmation", null)
            unitEvent.value = Unit
            refreshing.value = true
            verificationCode.value?.replace(Regex("\\s"), "")?.let { verificationType ->
                disposables.addDisposable(signUpRepository.signUpWithPhone(login.replace(" ", ""), verificationType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loginAndContinue() }, { showError(it, ConfirmReference(this)) })
                )
            }
        }
    }

    fun doResendCode() {
        if (simplified) {
            resendSimplifiedCode()
        } else {
            refreshing.value = true
            disposables.addDisposable(signUpRepository.resendSignUpCode(login.replace(" ", ""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // postValue queues the change for the main thread, while refreshing is set
                        // at once.
                        loadingStatus.postValue(false)
                        refreshing.value = false
                    }, { showError(it, ResendCodeReference(this)) })
            )
        }
    }

    fun loginAndContinue() {
        // refreshing is not set here; doConfirm sets it beforehand, and LoginAndContinueAction
        // sets it before a rerun.
        disposables.addDisposable(loginRepository.login(login.replace(" ", ""), password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ checkClient(refreshIfErr = true) }, { showError(it, LoginAndContinueAction(this)) })
        )
    }

    fun logout() {
        refreshing.value = true
        disposables.addDisposable(logoutUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success and failure both end in handleLogout; on failure showError receives
                    // a callable that calls it.
                    handleLogout()
                }, { showError(it, { handleLogout() }) })
        )
    }

    /**
     * Simplified-flow resend goes through verifySignUpCode. On success both loadingStatus and
     * refreshing are cleared.
     */
    fun resendSimplifiedCode() {
        refreshing.value = true
        disposables.addDisposable(signUpRepository.verifySignUpCode(login.replace(" ", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadingStatus.postValue(false); refreshing.value = false }, { showError(it, SimplifiedResendCodeReference(this)) })
        )
    }
}
