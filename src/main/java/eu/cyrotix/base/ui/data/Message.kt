/*
 * Describes dialog content where title and message may each be given as a resource or a literal
 * string, buttons as text resource ids with callbacks, plus cancel, close-icon and timed-dismiss
 * options.
 */
package eu.cyrotix.base.ui.data

import eu.cyrotix.ui.R

data class Message(
    val titleRes: Res? = null,
    val title: String? = null,
    val messageRes: Res? = null,
    val message: String? = null,
    val image: Int? = R.drawable.ic_bridman_dialog_default,
    val blueBtnText: Int? = null,
    val whiteBtnText: Int? = null,
    val blueBtnListener: (() -> Unit)? = null,
    val whiteBtnListener: (() -> Unit)? = null,
    val isCancelable: Boolean = true,
    val showCloseIcon: Boolean = false,
    val dismissAfterTime: Long? = null,
    val onDismiss: (() -> Unit)? = null
) {
    /**
     * A resource id together with its format arguments, which default to an empty list.
     */
    data class Res(val id: Int, val params: List<Any> = listOf())
}
