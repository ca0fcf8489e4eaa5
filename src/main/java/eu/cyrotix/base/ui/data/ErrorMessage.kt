/*
 * Holds a throwable with a required and an optional button callback, plus extra arguments.
 */
package eu.cyrotix.base.ui.data

data class ErrorMessage(val throwable: Throwable, val onBlueBtnListener:() -> Unit, val onWhiteBtnListener: (() -> Unit)? = null, val extraArgs: List<Any> = listOf())
