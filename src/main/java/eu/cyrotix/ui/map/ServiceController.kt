package eu.cyrotix.ui.map

/**
 * Tells the map screen that the card of the active reservation or rental was collapsed, so the
 * map can focus that vehicle again.
 */
object ServiceController {

    /** Set by the map screen while its view exists. */
    var onCollapsed: (() -> Unit)? = null

    fun onServiceCollapsed() {
        onCollapsed?.invoke()
    }
}
