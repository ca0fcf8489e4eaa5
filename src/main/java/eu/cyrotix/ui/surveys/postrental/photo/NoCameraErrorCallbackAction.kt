/*
 * Function object whose invoke simply runs the wrapped callback lambda.
 */
package eu.cyrotix.ui.surveys.postrental.photo

class NoCameraErrorCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
