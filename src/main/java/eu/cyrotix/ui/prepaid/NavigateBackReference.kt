package eu.cyrotix.ui.prepaid

import eu.cyrotix.ui.navigation.NavigationDispatcher

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver here must be a NavigationDispatcher, not the ViewModel. A wrong type fails only
 * when invoke runs, not at construction.
 */
internal class NavigateBackReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        NavigationDispatcher::class.java,
        "navigateBack",
        "navigateBack()V",
        0
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as NavigationDispatcher).navigateBack()
    }
}
