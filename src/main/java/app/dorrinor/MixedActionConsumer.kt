/*
 * Bundles several unrelated success callbacks into one Consumer, picked by the type code that each
 * public constructor fixes. The data and extra fields carry each call's arguments, and their order
 * differs between constructors, so accept casts them back case by case. Case 0 starts end-rental
 * status polling, cases 1 and 2 set a map marker icon from an emitted Bitmap, case 3 reports an
 * invoice send error with a retry, and the last case routes phone registration.
 */
package app.dorrinor

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.base.ui.utils.BaseMapUtils
import eu.cyrotix.ui.invoice.InvoiceListViewModel
import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel
import io.reactivex.functions.Consumer

class MixedActionConsumer private constructor(private val type: Int, private val owner: Any, private val data: Any?, private val extra: Any?) : Consumer<Any> {
    /**
     * data holds commandId and extra holds carId, and case 0 passes them to startStatusPolling in
     * that order.
     */
    constructor(owner: EndRentalUseCase, commandId: String, carId: String) : this(0, owner, commandId, carId)
    /**
     * The icon goes into data and the marker into extra, the reverse of the CityMarker constructor
     * below.
     */
    constructor(owner: BaseMapUtils, marker: Marker, icon: String) : this(1, owner, icon, marker)
    constructor(owner: BaseMapUtils, marker: Marker, city: CityMarker) : this(2, owner, marker, city)
    constructor(owner: InvoiceListViewModel, id: String, documentNumber: String) : this(3, owner, id, documentNumber)
    constructor(owner: RegisterPhoneViewModel, phone: String, country: Country) : this(4, owner, phone, country)

    override fun accept(it: Any?) {
        when (type) {
            //EndRentalUseCase
            0 -> (owner as EndRentalUseCase).run { startStatusPolling(data as String, extra as String) }
            //BaseMapUtils
            1 -> (owner as BaseMapUtils).run { updateMarkerIcon(extra as Marker, data as String, BitmapDescriptorFactory.fromBitmap((it as Bitmap).run {
                // Width is always 48 sp. Height keeps the aspect ratio only for images taller than
                // wide, so a 100x200 bitmap becomes 48 by 96 sp. A wide or zero-sized image
                // becomes a 48 sp square.
                Bitmap.createScaledBitmap(
                    this,
                    48F.spToPx().toInt(),
                    (if (width != 0 && height != 0 && height.toFloat()/width > 1) height.toFloat()/width*48F else 48F).spToPx().toInt(),
                    false
                )
            })) }
            // The emitted bitmap is used unscaled, keyed by the city's logo.
            2 -> (owner as BaseMapUtils).run { updateMarkerIcon(data as Marker, (extra as CityMarker).logo, BitmapDescriptorFactory.fromBitmap(it as Bitmap)) }
            //InvoiceListViewModel
            3 -> (owner as InvoiceListViewModel).run {
                refreshing.setValue(false)
                // The retry lambda shares the same document id and number again.
                showError(ExceptionBase.InvoiceSendError, { shareDocument(data as String, extra as String) }, null)
            }
            //RegisterPhoneViewModel
            else -> (owner as RegisterPhoneViewModel).run {
                refreshing.setValue(false)
                // The emitted value must be a Boolean. When it is false, the stored phone and the
                // country code go on to the password step.
                if (it as Boolean) dispatcher.toNumberExists()
                else dispatcher.toRegisterPassword(data as String, (extra as Country).code, false, false)
            }
        }
    }
}
