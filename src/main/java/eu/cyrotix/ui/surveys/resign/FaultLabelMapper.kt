/*
 * Maps a cancel fault to the lowercase form of its toString text, independent of locale.
 */
package eu.cyrotix.ui.surveys.resign

import eu.cyrotix.base.domain.model.RentalCancelFault
import java.util.Locale

object FaultLabelMapper : (RentalCancelFault) -> String {
    override fun invoke(fault: RentalCancelFault): String = fault.toString().lowercase(Locale.ROOT)
}
