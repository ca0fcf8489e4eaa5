/*
 * Pages the vehicle adapter: kind 0 moves left unless at position 0, and any other kind moves
 * right unless at the last position. With three vehicles, position 2 ignores right.
 */
package app.valuation.callbacks

import android.view.View
import eu.cyrotix.ui.valuation.ValuationVehicleAdapter

class ValuationAdapterClickListener(
    val position: Int,
    val adapter: ValuationVehicleAdapter,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (position != 0) adapter.onLeftClick()
            }
            else -> {
                if (position != adapter.vehicles.size - 1) adapter.onRightClick()
            }
        }
    }
}
