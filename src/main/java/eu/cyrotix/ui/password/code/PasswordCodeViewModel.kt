/*
 * Holds the state of the code entry screen and requests the password-reset SMS. The fragment fills
 * phoneNumber and isoCode before it calls resendCode.
 */
package eu.cyrotix.ui.password.code

import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class PasswordCodeViewModel(
    private val passwordRepository: PasswordRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Holds the digits typed into the pin view. The fragment reads it and then clears it once
     * entry completes.
     */
    val code = MutableLiveData<String>()

    var phoneNumber = ""
    var isoCode = ""

    fun resendCode() {
        refreshing.setValue(true)
        // Spaces that formatting may add are stripped, so "+49 30 1234" is sent as "+49301234".
        val resendCodeDisposable = passwordRepository.sendPasswordReset(phoneNumber.replace(" ", ""))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshing.setValue(false) }, { showError(it, ::resendCode) })
        disposables.addDisposable(resendCodeDisposable)
    }
}
