/*
 * Forwards LiveData changes to a SpecialParkingDialog, with id choosing the target: 0 the
 * secondary price, 1 the price, and any other id the photo list.
 */
package parking.ui.observers

import androidx.lifecycle.Observer
import eu.cyrotix.ui.parking.SpecialParkingDialog

class SpecialParkingDialogObserver constructor(
    val dialog: SpecialParkingDialog,
    val id: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (id) {
            0 -> {
                dialog.showSecondaryPrice(data as Long)
            }
            1 -> {
                dialog.showPrice(data as Long)
            }
            else -> {
                val list = data as List<String>
                // The adapter's list is replaced whole and then fully redrawn by
                // notifyDataSetChanged.
                dialog.photosAdapter.photos = list
                dialog.photosAdapter.notifyDataSetChanged()
            }
        }
    }
}
