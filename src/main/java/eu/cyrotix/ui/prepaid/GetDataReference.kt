package eu.cyrotix.ui.prepaid

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function0 bound to a receiver; invoking it calls getData. The receiver must be a
 * PrepaidViewModel, or invoke throws ClassCastException.
 */
internal class GetDataReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PrepaidViewModel::class.java, "getData", "getData()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as PrepaidViewModel).getData()
    }
}
