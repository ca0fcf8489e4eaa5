/*
 * Binds a vehicle details screen to its view model by keeping thirteen LiveData values and the
 * view model itself in step with the views of the layout. A bit set in mbindingFlags marks what
 * changed: LiveData callbacks set bits through onFieldChange, setVariable sets the view-model bit,
 * and the constructor or invalidateAll set the initial-bind bit. executeBindings then takes and
 * clears those bits in one locked step, reads and re-registers only the dirty LiveData values, and
 * writes each result to its views. The action button's clicks come back through onClicked, which
 * reads the current view model at click time.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.base.ui.shared.BirdmanHintView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.binding.ImageViewBinding
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.offer.OfferView
import eu.cyrotix.ui.shared.RegNumberView
import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel

/**
 * The primary constructor takes the 30-slot array filled by mapBindings and casts its slots into
 * the view fields of the base class, in the order that class expects. The 13 passed on matches the
 * LiveData slots 0..12 used with updateLiveDataRegistration.
 */
class FragmentVehicleDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FragmentVehicleDetailsBinding(
    bindingComponent,
    root,
    13,
    os[7] as ImageView,
    os[24] as Guideline,
    os[23] as ImageView,
    os[3] as TextView,
    os[18] as OfferView,
    os[28] as TextView,
    os[12] as ImageView,
    os[13] as TextView,
    os[4] as RegNumberView,
    os[22] as TextView,
    os[21] as TextView,
    os[16] as TextView,
    os[29] as View,
    os[27] as FrameLayout,
    os[5] as TextView,
    os[6] as FrameLayout,
    os[26] as ImageButton,
    os[25] as TextView,
    os[19] as RecyclerView,
    os[2] as NestedScrollView,
    os[9] as ImageView,
    os[11] as ImageView,
    os[8] as ImageView,
    os[10] as ImageView,
    os[14] as ImageView,
    os[15] as TextView,
    os[20] as Button
), OnClickListener.Listener {

    /**
     * Fills the 30-slot array from the root. viewsWithIds places the views it lists at slots
     * 22..29, and the primary constructor casts every slot to a concrete view type.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewsWithIds))

    // The view the base class keeps as subtitleText, under the name this class reads.
    private val iconImage6: View get() = subtitleText

    // Bits 0..12 mark the observed LiveData fields, 0x2000 the view model, 0x4000 the initial bind.
    var mbindingFlags: Long = (-1).toLong()
    /**
     * Slot 1 of the mapped array, shown while the view model reports loading and hidden otherwise,
     * opposite to scrollView.
     */
    val mContentGroup: FrameLayout
    /**
     * Slot 17 of the mapped array, whose visibility follows refreshingState.
     */
    val hintView: BirdmanHintView
    /**
     * Forwards clicks to onClicked with source id 1. It is attached to actionButton only on a full
     * bind.
     */
    val mCallback46: View.OnClickListener

    init {
        // Each bound view has its tag cleared once it is held in a field.
        headerImage.tag = null
        (os[0] as LinearLayout).tag = null
        mContentGroup = os[1] as FrameLayout
        mContentGroup.tag = null
        hintView = os[17] as BirdmanHintView
        hintView.tag = null
        titleText.tag = null
        offerView.tag = null
        vehicleImage.tag = null
        makeText.tag = null
        regNumberView.tag = null
        yearText.tag = null
        mileageText.tag = null
        colorText.tag = null
        contentFrame.tag = null
        detailsList.tag = null
        scrollView.tag = null
        iconImage1.tag = null
        iconImage2.tag = null
        iconImage3.tag = null
        iconImage4.tag = null
        iconImage5.tag = null
        iconImage6.tag = null
        actionButton.tag = null
        // Stores this binding on the root under R.id.dataBinding, so the binding can be found
        // again from the root view.
        root.setTag(R.id.dataBinding, this)
        mCallback46 = OnClickListener(this, 1)
        // Setting only 0x4000 is enough for a full first bind, because every LiveData mask in
        // executeBindings includes that bit.
        synchronized(this) {
            mbindingFlags = 16384L
        }
        requestRebind()
    }

    /**
     * sourceId is ignored because this class registers only one callback. Nothing happens when no
     * view model is set; otherwise the view model's vehicle is wrapped in a VehicleParcelable and
     * handed to its dispatcher.
     */
    override fun onClicked(sourceId: Int, view: View) {
        val model = viewModel
        if (model != null) {
            model.dispatcher.toZonesForCar(VehicleParcelable(model.vehicle!!))
        }
    }

    /**
     * Bits are copied and cleared under the lock. A LiveData change that arrives during this pass
     * therefore sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mbindingFlags
            mbindingFlags = 0L
        }
        val model: VehicleDetailsViewModel? = viewModel
        var iconUrl: String? = null
        var tariffs: List<Tariff>? = null
        var iconsVisibility = 0
        var frameVisibility = 0
        var frameHiddenVisibility = 0
        var regNumber: String? = null
        var specialZonesVisibility = 0
        var distanceVisibility = 0
        var color: String? = null
        var imageUrl: String? = null
        var detailsVisibility = 0
        var detailsInvisibility = 0
        var specialZonesContent: String? = null
        var checkZonesText: String? = null
        var carVisibility = 0
        var title: String? = null
        var hintVisibility = 0
        var loadingVisibility = 0
        var contentVisibility = 0

        // 0x7fff covers bits 0..14, so this block runs for any LiveData change, a new view model
        // or a full bind.
        if ((dirtyFlags and 0x7fffL) != 0L) {
            // Every mask here combines one LiveData bit with 0x2000 and 0x4000. A new view model
            // therefore re-reads each value and moves its observation to the new LiveData, and
            // with a null model the registration gets null.
            if ((dirtyFlags and 0x6001L) != 0L) {
                val data: LiveData<String>? = model?.make
                updateLiveDataRegistration(0, data)
                iconUrl = data?.value
            }
            if ((dirtyFlags and 0x6002L) != 0L) {
                val data: LiveData<List<Tariff>>? = model?.tariffs
                updateLiveDataRegistration(1, data)
                tariffs = data?.value
            }
            if ((dirtyFlags and 0x6004L) != 0L) {
                val data: LiveData<Boolean>? = model?.sharing
                updateLiveDataRegistration(2, data)
                // safeUnbox turns a null or unset value into false. A missing sharing value is
                // therefore treated like false.
                iconsVisibility = Converters.invisibleIfFalse(ViewDataBinding.safeUnbox(data?.value))
            }
            if ((dirtyFlags and 0x6008L) != 0L) {
                val data: LiveData<Boolean>? = model?.enabled
                updateLiveDataRegistration(3, data)
                // A single unboxed value feeds two opposite visibilities: contentFrame uses
                // frameShown and iconImage2 uses its negation.
                val frameShown = ViewDataBinding.safeUnbox(data?.value)
                frameVisibility = Converters.invisibleIfFalse(frameShown)
                frameHiddenVisibility = Converters.invisibleIfFalse(!frameShown)
            }
            if ((dirtyFlags and 0x6010L) != 0L) {
                val data: LiveData<String>? = model?.plate
                updateLiveDataRegistration(4, data)
                regNumber = data?.value
            }
            if ((dirtyFlags and 0x6020L) != 0L) {
                val data: LiveData<Boolean>? = model?.canRent
                updateLiveDataRegistration(5, data)
                specialZonesVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(data?.value))
            }
            if ((dirtyFlags and 0x6040L) != 0L) {
                val data: LiveData<Float>? = model?.distance
                updateLiveDataRegistration(6, data)
                distanceVisibility = Converters.goneIfNull(data?.value)
            }
            if ((dirtyFlags and 0x6080L) != 0L) {
                val data: LiveData<String>? = model?.model
                updateLiveDataRegistration(7, data)
                color = data?.value
            }
            if ((dirtyFlags and 0x6100L) != 0L) {
                val data: LiveData<String>? = model?.subtitle
                updateLiveDataRegistration(8, data)
                imageUrl = data?.value
            }
            if ((dirtyFlags and 0x6200L) != 0L) {
                val data: LiveData<Boolean>? = model?.reserved
                updateLiveDataRegistration(9, data)
                val detailsShown = ViewDataBinding.safeUnbox(data?.value)
                detailsVisibility = Converters.goneIfFalse(detailsShown)
                detailsInvisibility = Converters.invisibleIfFalse(detailsShown)
            }
            // vehicleType is a plain property rather than LiveData, so it is read only when the
            // view model changes or on a full bind. With a null model isCar is false, and the bike
            // texts are used.
            val vehicleTypeFlags = dirtyFlags and 0x6000L
            if (vehicleTypeFlags != 0L) {
                val vehicleType: VehicleType? = model?.vehicleType
                val isCar = vehicleType == VehicleType.CAR
                if (vehicleTypeFlags != 0L) {
                    dirtyFlags = if (isCar) {
                        dirtyFlags or 0x10000L or 262144L
                    } else {
                        dirtyFlags or 0x8000L or 131072L
                    }
                }
                // Example: when vehicleType is CAR, yearText shows car_details_special_car_content
                // and actionButton shows car_details_special_car_check_zones. Any other type gets
                // the bike and zones texts.
                specialZonesContent = if (isCar) {
                    yearText.resources.getString(R.string.car_details_special_car_content)
                } else {
                    yearText.resources.getString(R.string.bike_details_special_zones_content)
                }
                checkZonesText = actionButton.resources.getString(
                    if (isCar) R.string.car_details_special_car_check_zones else R.string.zones_for_car_check_zones
                )
                carVisibility = Converters.goneIfFalse(isCar)
            }
            if ((dirtyFlags and 0x6400L) != 0L) {
                val data: LiveData<String>? = model?.title
                updateLiveDataRegistration(10, data)
                title = data?.value
            }
            if ((dirtyFlags and 0x6800L) != 0L) {
                val data: LiveData<Boolean>? = model?.refreshingState
                updateLiveDataRegistration(11, data)
                hintVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(data?.value))
            }
            if ((dirtyFlags and 0x7000L) != 0L) {
                val data: LiveData<Boolean>? = model?.loading
                updateLiveDataRegistration(12, data)
                // Example: loading true gives loadingVisibility from goneIfFalse(true) and
                // contentVisibility from goneIfFalse(false), so the loader group and scrollView
                // never share the same state.
                val loading = ViewDataBinding.safeUnbox(data?.value)
                loadingVisibility = Converters.goneIfFalse(loading)
                contentVisibility = Converters.goneIfFalse(!loading)
            }
        }

        // The apply phase writes each view only when its own bit or one of the two shared bits is
        // set. Values computed above for blocks that did not run are never written, so their
        // defaults cannot overwrite views.
        if ((dirtyFlags and 0x6100L) != 0L) {
            ImageViewBinding.loadImage(headerImage, imageUrl)
        }
        if ((dirtyFlags and 0x7000L) != 0L) {
            mContentGroup.visibility = loadingVisibility
            scrollView.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x6800L) != 0L) {
            hintView.visibility = hintVisibility
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
        }
        if ((dirtyFlags and 0x6002L) != 0L) {
            offerView.tariff = tariffs
        }
        if ((dirtyFlags and 0x6200L) != 0L) {
            vehicleImage.visibility = detailsVisibility
            makeText.visibility = detailsVisibility
            iconImage1.visibility = detailsInvisibility
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            CustomViewsBinding.bindRegNumber(regNumberView, regNumber)
        }
        // yearText and actionButton take their text from the vehicle type here, while their
        // visibility comes from canRent in the next block.
        if ((dirtyFlags and 0x6000L) != 0L) {
            TextViewBindingAdapter.setText(yearText, specialZonesContent)
            detailsList.visibility = carVisibility
            TextViewBindingAdapter.setText(actionButton, checkZonesText)
        }
        if ((dirtyFlags and 0x6020L) != 0L) {
            yearText.visibility = specialZonesVisibility
            actionButton.visibility = specialZonesVisibility
        }
        if ((dirtyFlags and 0x6040L) != 0L) {
            mileageText.visibility = distanceVisibility
        }
        if ((dirtyFlags and 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(colorText, color)
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            contentFrame.visibility = frameVisibility
            iconImage2.visibility = frameHiddenVisibility
        }
        // iconImage2 gets its image from the make value here, while its visibility comes from the
        // enabled block above.
        if ((dirtyFlags and 0x6001L) != 0L) {
            ImageViewBinding.loadImage(iconImage2, iconUrl)
            ImageViewBinding.loadImage(iconImage3, iconUrl)
        }
        if ((dirtyFlags and 0x6004L) != 0L) {
            iconImage4.visibility = iconsVisibility
            iconImage5.visibility = iconsVisibility
            iconImage6.visibility = iconsVisibility
        }
        // This is tested against the full-bind bit alone, so a view-model change does not
        // re-attach the listener. The callback looks the view model up when clicked, so
        // re-attaching is not needed.
        if ((dirtyFlags and 0x4000L) != 0L) {
            eu.cyrotix.base.ui.binding.CustomViewsBinding.bindSingleClickListener(actionButton, mCallback46)
        }
    }

    /**
     * Reports true while any dirty bit, including the view-model or full-bind bit, is still
     * waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mbindingFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Maps slot n to bit 1 shl n. Example: slot 9, reserved, gives 0x200, which the next pass
     * matches through the 0x6200 masks. Unknown slots return false without marking anything.
     */
    override fun onFieldChange(localFieldId: Int, nonLocalizedField: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            12 -> 0x1000L
            else -> return false
        }
        nonLocalizedField as LiveData<*>?
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mbindingFlags = mbindingFlags or flag
        }
        return true
    }

    /**
     * Only variable id 1, the view model, is accepted. Setting it marks 0x2000, which reruns every
     * LiveData block against the new model, while any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            viewModel = variable as VehicleDetailsViewModel?
            synchronized(this) {
                mbindingFlags = mbindingFlags or 0x2000L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only views that carry these ids are listed, each at a fixed slot from 22 to 29, and the
     * primary constructor casts those slots.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.reservationTitle, 22)
            viewsWithIds.put(R.id.loader, 23)
            viewsWithIds.put(R.id.barrier, 24)
            viewsWithIds.put(R.id.vehicleDetailsRange, 25)
            viewsWithIds.put(R.id.vehicleDetailsNavigateBtn, 26)
            viewsWithIds.put(R.id.vehicleDetailsFuelCard, 27)
            viewsWithIds.put(R.id.priceListLabel, 28)
            viewsWithIds.put(R.id.vehicleDetailsDivider2, 29)
        }
    }

    /**
     * Replaces all pending bits with 0x4000 alone. Because every mask in executeBindings includes
     * that bit, the whole layout is bound again and the click listener is re-attached.
     */
    override fun invalidateAll() {
        synchronized(this) { mbindingFlags = 16384L }
        requestRebind()
    }
}
