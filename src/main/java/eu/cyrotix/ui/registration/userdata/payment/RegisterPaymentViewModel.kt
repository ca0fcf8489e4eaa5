/*
 * View model for the payment step. It passes its dependencies to StepperViewModel, using the
 * default Firebase Analytics instance unless another is given. It also holds the current step as
 * LiveData, starting at 0.
 */
package eu.cyrotix.ui.registration.userdata.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel

class RegisterPaymentViewModel(
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    ) :
    StepperViewModel(
        checkUserStatusUseCase = checkUserStatusUseCase,
        navigationDispatcher = navigationDispatcher,
        firebaseAnalytics = firebaseAnalytics) {

    val mutableStep = MutableLiveData(0)
    val step: LiveData<Int> = mutableStep

    fun setStep(step: Int) {
        // Writes only when there is no value yet or the step changed, so observers are not
        // notified again for the same step. For example, with step at 0, setStep(0) does nothing,
        // while setStep(2) emits 2.
        if(this.step.value == null || step != this.step.value)
            mutableStep.value = step
    }

}
