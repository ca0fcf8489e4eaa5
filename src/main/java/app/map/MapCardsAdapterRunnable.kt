/*
 * Notifies a MapCardsAdapter when run: selector 1 refreshes all items, 0 and 2 to 8 redraw the
 * first item, and other values report the first item as removed.
 */
package app.map

import eu.cyrotix.ui.map.MapCardsAdapter

class MapCardsAdapterRunnable(private val adapter: MapCardsAdapter,
                              private val selector: Int) : Runnable {
    override fun run() {
        when (selector) {
            0, 2, 3, 4, 5, 6, 7, 8 -> adapter.notifyItemChanged(0)
            1 -> adapter.notifyDataSetChanged()
            else -> adapter.notifyItemRangeRemoved(0, 1)
        }
    }

}
