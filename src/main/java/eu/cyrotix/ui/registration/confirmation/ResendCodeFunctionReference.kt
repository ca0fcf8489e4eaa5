package eu.cyrotix.ui.registration.confirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument callable bound to one view model. invoke calls doResendCode on that receiver.
 */
class ResendCodeFunctionReference(boundReceiver: RegisterEmailConfirmationViewModel) :
    FunctionReferenceImpl(0, boundReceiver, RegisterEmailConfirmationViewModel::class.java, "doResendCode", "doResendCode()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as RegisterEmailConfirmationViewModel).doResendCode()
    }
}
