package eu.cyrotix.ui.prepaid

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Invoking calls refresh on the receiver, which must be a PrepaidViewModel, or invoke throws
 * ClassCastException.
 */
internal class RefreshReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PrepaidViewModel::class.java, "refresh", "refresh()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as PrepaidViewModel).refresh()
    }
}
