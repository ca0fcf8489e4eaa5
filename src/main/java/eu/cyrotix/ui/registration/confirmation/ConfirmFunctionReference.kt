package eu.cyrotix.ui.registration.confirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument callable bound to one view model. invoke calls doConfirm on that receiver.
 */
class ConfirmFunctionReference(boundReceiver: RegisterEmailConfirmationViewModel) :
    FunctionReferenceImpl(0, boundReceiver, RegisterEmailConfirmationViewModel::class.java, "doConfirm", "doConfirm()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as RegisterEmailConfirmationViewModel).doConfirm()
    }
}
