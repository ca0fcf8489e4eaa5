/*
 * Binds the offer screen's views to an OfferViewModel by reading its LiveData values and setting
 * visibility, text, images, enabled state and OfferView data. Each LiveData has one local field id
 * (0 to 18) and one dirty bit of the same position. A change to any of them sets that bit through
 * onFieldChange. A rebind is then requested, and executeBindings recomputes and writes only the
 * views whose bits are set. Bit 0x80000 marks a new view model and bit 0x100000 a full rebind, and
 * both are included in every check. Three click listeners send taps back through onClicked by
 * source id and read the current view model at click time.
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

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData

import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.base.ui.shared.BirdmanHintView
import eu.cyrotix.ui2.BR
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.binding.ImageViewBinding
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.offer.OfferView
import eu.cyrotix.ui.offer.OfferViewModel
import eu.cyrotix.ui.shared.CalculatorView
import eu.cyrotix.ui.shared.RegNumberView

/**
 * The base class receives 19 as the number of observed local fields, matching the ids 0 to 18 used
 * by updateLiveDataRegistration and onFieldChange. The base class also gets the views at the
 * listed positions of the array built by mapBindings.
 */
class FragmentOfferBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentOfferBinding(
    component, view, 19, os[6] as ImageView?, os[32] as Barrier?, os[27] as Guideline?, os[37] as CalculatorView?,
    os[35] as ImageView?, os[34] as View?, os[16] as ImageButton?, os[25] as ImageView?, os[41] as TextView?,
    os[42] as TextView?, os[43] as TextView?, os[40] as TextView?, os[39] as TextView?, os[19] as ConstraintLayout?,
    os[38] as CardView?, os[5] as TextView?, os[46] as TextView?, os[4] as RegNumberView?, os[24] as Button?,
    os[23] as Button?, os[36] as TextView?, os[3] as TextView?, os[18] as OfferView?, os[21] as TextView?,
    os[47] as TextView?, os[45] as TextView?, os[11] as ImageView?, os[12] as TextView?, os[33] as ImageView?,
    os[44] as CardView?, os[15] as TextView?, os[30] as View?, os[31] as FrameLayout?, os[26] as FrameLayout?,
    os[29] as ImageButton?, os[28] as TextView?, os[8] as ImageView?, os[10] as ImageView?, os[7] as ImageView?,
    os[9] as ImageView?, os[13] as ImageView?, os[14] as TextView?
), OnClickListener.Listener {
    // The views under the names this class reads; the base class keeps them by layout position.
    private val vehicleImage: ImageView get() = logoImage
    private val infoImage: ImageView get() = infoIcon
    private val processingInfoImage: ImageView get() = statusIcon
    private val dialogImage: ImageView get() = iconImage
    private val dialogMarkerImage: ImageView get() = warningIcon
    private val refreshingImage: ImageView get() = arrowIcon
    private val refreshingIcon: ImageView get() = badgeIcon
    private val carNameText: TextView get() = nameText
    private val offerText: TextView get() = descriptionText
    private val detailsText: TextView get() = subtitleText
    private val dialogText: TextView get() = hintText
    private val distanceText: TextView get() = footerText
    private val refreshingText: TextView get() = titleText
    private val payButton: Button get() = primaryButton
    private val reserveButton: Button get() = secondaryButton
    private val detailsButton: ImageButton get() = closeButton
    private val insuredLayout: ConstraintLayout get() = rootLayout

    /**
     * Bits 0x1 to 0x40000 each mark one LiveData as changed, in local field id order. 0x80000
     * marks a view model swap and 0x100000 a full rebind. Every access is under
     * synchronized(this), because change callbacks and executeBindings may run at different times.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val loaderLayout: FrameLayout

    @JvmField
    val hintView: BirdmanHintView

    @JvmField
    val contentScrollView: NestedScrollView

    @JvmField
    val bundleLayout: ConstraintLayout

    @JvmField
    val insuranceLayout: LinearLayout

    /**
     * Each of the three listeners carries a source id: 1 for details, 2 for reserve, 3 for pay.
     * That id decides the branch taken in onClicked.
     */
    @JvmField
    val detailsClickListener: View.OnClickListener

    @JvmField
    val reserveClickListener: View.OnClickListener

    @JvmField
    val payClickListener: View.OnClickListener

    /**
     * mapBindings walks the view tree into a 48-slot array. Tagged views land at their layout
     * positions, and the ids in sViewsWithIds land at 25 to 47. The private constructor then reads
     * views from that array by index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 48, null, sViewsWithIds)
    )

    /**
     * The tags that the layout uses to let mapBindings find the bound views are cleared once the
     * views have been collected.
     */
    init {
        vehicleImage.tag = null
        detailsButton.tag = null
        (os[0] as LinearLayout).tag = null
        loaderLayout = os[1] as FrameLayout
        loaderLayout.tag = null
        hintView = os[17] as BirdmanHintView
        hintView.tag = null
        contentScrollView = os[2] as NestedScrollView
        contentScrollView.tag = null
        bundleLayout = os[20] as ConstraintLayout
        bundleLayout.tag = null
        insuranceLayout = os[22] as LinearLayout
        insuranceLayout.tag = null
        insuredLayout.tag = null
        carNameText.tag = null
        regNumberView.tag = null
        payButton.tag = null
        reserveButton.tag = null
        offerText.tag = null
        offerView.tag = null
        detailsText.tag = null
        dialogImage.tag = null
        dialogText.tag = null
        distanceText.tag = null
        dialogMarkerImage.tag = null
        infoImage.tag = null
        processingInfoImage.tag = null
        refreshingImage.tag = null
        refreshingIcon.tag = null
        refreshingText.tag = null
        // Storing the binding on the root view under the dataBinding id lets the library return
        // this binding later for the same view.
        view.setTag(eu.cyrotix.ui.R.id.dataBinding, this)
        detailsClickListener = OnClickListener(this, 1)
        reserveClickListener = OnClickListener(this, 2)
        payClickListener = OnClickListener(this, 3)
        // Starting with only the full-rebind bit is enough, because 0x100000 is part of every mask
        // in executeBindings. The first pass therefore computes and writes every view and installs
        // the click listeners.
        synchronized(this) {
            dirtyFlags = 0x100000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the view model or full-rebind bit, means executeBindings
            // still has work to do.
            return dirtyFlags != 0L
        }
    }

    /**
     * The view model is read when the tap happens, not when the listener is bound. A view model
     * set after binding is therefore still used, and a null view model makes every tap do nothing.
     */
    override fun onClicked(sourceId: Int, callbackArg: View) {
        @Suppress("NAME_SHADOWING")
        val viewModel: OfferViewModel? = this.viewModel
        when (sourceId) {
            3 -> {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.loadPaymentDetails()
                }
            }
            2 -> {
                // viewModel != null
                if (viewModel != null) {
                    // Reserving needs a dispatcher and a non-null vehicleType value. If either is
                    // null the tap is ignored. carId is passed on as read, with no check of its
                    // own.
                    val viewModelDispatcher: NavigationDispatcher? = viewModel.dispatcher
                    // viewModel.dispatcher != null
                    if (viewModelDispatcher != null) {
                        val viewModelCarId = viewModel.carId
                        val viewModelVehicleType = viewModel.vehicleType?.value
                        if (viewModelVehicleType != null) {
                            viewModelDispatcher.toReserveVehicle(viewModelCarId, viewModelVehicleType)
                        }
                    }
                }
            }
            1 -> {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.navigateToCarDetails()
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set new bits and trigger another pass instead of being wiped.
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel: OfferViewModel? = this.viewModel
        // These defaults are what the views receive when the view model is null. Null Booleans
        // unbox to false, and Strings stay null. For example, a null isProcessing gives processing
        // = false, and that value is then passed through invisibleIfFalse.
        var insuranceLayoutVisibility = 0
        var statusAvailable = false
        var loaderVisibility = 0
        var contentVisibility = 0
        var notProcessingVisibility = 0
        var processingVisibility = 0
        var dialogImageVisibility = 0
        var tariffsValue: List<Tariff>? = null
        var additionalOptionNotSelected = false
        var detailsVisibility = 0
        var distanceVisibility = 0
        var bundleVisibility = 0
        var insuredVisibility = 0
        var carNameValue: String? = null
        var selectedCardValue: String? = null
        var errorMessageValue: String? = null
        var textValue: String? = null
        var subscribedVisibility = 0
        var hasValuation = false
        var dialogVisibility = 0
        var infoMessageValue: String? = null
        var refreshingVisibility = 0

        // 0x1fffff covers all 21 bits, so nothing is read when no bit is set.
        if ((dirtyFlagsLocal and 0x1fffffL) != 0L) {
            // Each mask combines one LiveData's bit with 0x80000 and 0x100000. Here that is 0x1
            // for infoMessage, giving 0x180001. So a view model swap or a full rebind re-reads
            // every value.
            if ((dirtyFlagsLocal and 0x180001L) != 0L) {
                val infoMessage = viewModel?.infoMessage
                // Registering again under the same local id moves the observer to the current view
                // model's LiveData. Passing null, when there is no view model, drops the observer
                // for that id.
                updateLiveDataRegistration(0, infoMessage)
                infoMessageValue = infoMessage?.value
            }
            if ((dirtyFlagsLocal and 0x180002L) != 0L) {
                val carName = viewModel?.carName
                updateLiveDataRegistration(1, carName)
                carNameValue = carName?.value
            }
            if ((dirtyFlagsLocal and 0x180004L) != 0L) {
                val isProcessing = viewModel?.isProcessing
                updateLiveDataRegistration(2, isProcessing)
                // One Boolean feeds two opposite visibilities. When processing is true,
                // processingInfoImage receives invisibleIfFalse(true) and infoImage receives
                // invisibleIfFalse(false), so at most one of the pair is meant to show.
                val processing = ViewDataBinding.safeUnbox(isProcessing?.value)
                processingVisibility = Converters.invisibleIfFalse(processing)
                notProcessingVisibility = Converters.invisibleIfFalse(!processing)
            }
            if ((dirtyFlagsLocal and 0x180008L) != 0L) {
                val isInsuranceSelected = viewModel?.isInsuranceSelected
                updateLiveDataRegistration(3, isInsuranceSelected)
                // The value is negated before conversion, so insuranceLayout gets
                // goneIfFalse(true) while insurance is not selected. A null value unboxes to false
                // and is handled the same way.
                insuranceLayoutVisibility =
                    Converters.goneIfFalse(!ViewDataBinding.safeUnbox(isInsuranceSelected?.value))
            }
            if ((dirtyFlagsLocal and 0x180010L) != 0L) {
                val isStatusAvailable = viewModel?.isStatusAvailable
                updateLiveDataRegistration(4, isStatusAvailable)
                statusAvailable = ViewDataBinding.safeUnbox(isStatusAvailable?.value)
            }
            if ((dirtyFlagsLocal and 0x180020L) != 0L) {
                val selectedCard = viewModel?.selectedCard
                updateLiveDataRegistration(5, selectedCard)
                selectedCardValue = selectedCard?.value
            }
            if ((dirtyFlagsLocal and 0x180040L) != 0L) {
                val isDialogVisible = viewModel?.isDialogVisible
                updateLiveDataRegistration(6, isDialogVisible)
                // The same flag drives two converters: goneIfFalse for the dialog image and text,
                // and invisibleIfFalse for the marker image.
                val dialogVisible = ViewDataBinding.safeUnbox(isDialogVisible?.value)
                dialogVisibility = Converters.goneIfFalse(dialogVisible)
                dialogImageVisibility = Converters.invisibleIfFalse(dialogVisible)
            }
            if ((dirtyFlagsLocal and 0x180080L) != 0L) {
                val isAdditionalOptionSelected = viewModel?.isAdditionalOptionSelected
                updateLiveDataRegistration(7, isAdditionalOptionSelected)
                // The negation is taken after safeUnbox. A null or false
                // isAdditionalOptionSelected therefore yields true, and the reserve button is
                // enabled in that case.
                additionalOptionNotSelected = ViewDataBinding.safeUnbox(
                    !ViewDataBinding.safeUnbox(isAdditionalOptionSelected?.value)
                )
            }
            if ((dirtyFlagsLocal and 0x180100L) != 0L) {
                val isBundleActive = viewModel?.isBundleActive
                updateLiveDataRegistration(8, isBundleActive)
                bundleVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(isBundleActive?.value))
            }
            if ((dirtyFlagsLocal and 0x180200L) != 0L) {
                val isDetailsVisible = viewModel?.isDetailsVisible
                updateLiveDataRegistration(9, isDetailsVisible)
                detailsVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(isDetailsVisible?.value))
            }
            if ((dirtyFlagsLocal and 0x180400L) != 0L) {
                val distanceMeters = viewModel?.distanceMeters
                updateLiveDataRegistration(10, distanceMeters)
                // Only whether distanceMeters holds a value matters here. The number itself is not
                // written to any view in this class.
                distanceVisibility = Converters.goneIfNull(distanceMeters?.value)
            }
            // Tariffs and valuation share one block and mask, 0x4800. A change to either re-reads
            // and re-registers both, so OfferView always gets a matching pair.
            if ((dirtyFlagsLocal and 0x184800L) != 0L) {
                val tariffs = viewModel?.tariffs
                val valuation = viewModel?.valuation
                updateLiveDataRegistration(11, tariffs)
                updateLiveDataRegistration(14, valuation)
                tariffsValue = tariffs?.value
                // Any non-null valuation value counts, whatever its content. The result later
                // becomes OfferView.hideAll.
                hasValuation = valuation?.value != null
            }
            if ((dirtyFlagsLocal and 0x181000L) != 0L) {
                val isRefreshing = viewModel?.isRefreshing
                updateLiveDataRegistration(12, isRefreshing)
                refreshingVisibility =
                    Converters.invisibleIfFalse(ViewDataBinding.safeUnbox(isRefreshing?.value))
            }
            if ((dirtyFlagsLocal and 0x182000L) != 0L) {
                val errorMessage = viewModel?.errorMessage
                updateLiveDataRegistration(13, errorMessage)
                errorMessageValue = errorMessage?.value
            }
            if ((dirtyFlagsLocal and 0x188000L) != 0L) {
                val text = viewModel?.text
                updateLiveDataRegistration(15, text)
                textValue = text?.value
            }
            if ((dirtyFlagsLocal and 0x190000L) != 0L) {
                val isSubscribed = viewModel?.isSubscribed
                updateLiveDataRegistration(16, isSubscribed)
                subscribedVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(isSubscribed?.value))
            }
            if ((dirtyFlagsLocal and 0x1a0000L) != 0L) {
                val isInsured = viewModel?.isInsured
                updateLiveDataRegistration(17, isInsured)
                insuredVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(isInsured?.value))
            }
            if ((dirtyFlagsLocal and 0x1c0000L) != 0L) {
                val loadingState = viewModel?.loadingState
                updateLiveDataRegistration(18, loadingState)
                // Loader and content are complementary. If loading is true, the loader gets
                // goneIfFalse(true) and the scroll view gets goneIfFalse(false). A null
                // loadingState behaves like false.
                val loading = ViewDataBinding.safeUnbox(loadingState?.value)
                loaderVisibility = Converters.goneIfFalse(loading)
                contentVisibility = Converters.goneIfFalse(!loading)
            }
        }
        // Each view write is gated by the same mask as the computation that fills its variable. A
        // view is never given a default value unless that value was actually recomputed in this
        // pass.
        if ((dirtyFlagsLocal and 0x182000L) != 0L) {
            ImageViewBinding.loadImage(vehicleImage, errorMessageValue)
        }
        // This block runs only on a full rebind, not on a view model swap (0x80000). That is
        // enough because the listeners look up the view model themselves in onClicked.
        if ((dirtyFlagsLocal and 0x100000L) != 0L) {
            CustomViewsBinding.bindSingleClickListener(detailsButton, detailsClickListener)
            CustomViewsBinding.bindSingleClickListener(payButton, payClickListener)
            CustomViewsBinding.bindSingleClickListener(reserveButton, reserveClickListener)
        }
        if ((dirtyFlagsLocal and 0x1c0000L) != 0L) {
            loaderLayout.visibility = loaderVisibility
            contentScrollView.visibility = contentVisibility
        }
        if ((dirtyFlagsLocal and 0x190000L) != 0L) {
            hintView.visibility = subscribedVisibility
        }
        if ((dirtyFlagsLocal and 0x180100L) != 0L) {
            bundleLayout.visibility = bundleVisibility
        }
        if ((dirtyFlagsLocal and 0x180008L) != 0L) {
            insuranceLayout.visibility = insuranceLayoutVisibility
        }
        if ((dirtyFlagsLocal and 0x1a0000L) != 0L) {
            insuredLayout.visibility = insuredVisibility
        }
        if ((dirtyFlagsLocal and 0x180002L) != 0L) {
            // TextViewBindingAdapter.setText is used instead of assigning text directly. It skips
            // the update when the new text matches the current text.
            TextViewBindingAdapter.setText(carNameText, carNameValue)
        }
        if ((dirtyFlagsLocal and 0x180020L) != 0L) {
            eu.cyrotix.ui.binding.CustomViewsBinding.bindRegNumber(regNumberView, selectedCardValue)
        }
        if ((dirtyFlagsLocal and 0x180010L) != 0L) {
            // A null or false isStatusAvailable leaves the pay button disabled.
            payButton.isEnabled = statusAvailable
        }
        if ((dirtyFlagsLocal and 0x180080L) != 0L) {
            reserveButton.isEnabled = additionalOptionNotSelected
        }
        if ((dirtyFlagsLocal and 0x188000L) != 0L) {
            TextViewBindingAdapter.setText(offerText, textValue)
        }
        if ((dirtyFlagsLocal and 0x184800L) != 0L) {
            // hideAll is assigned before tariff. Both come from the same pass of the shared
            // tariffs and valuation block.
            val offerView: OfferView = this.offerView
            offerView.hideAll = hasValuation
            offerView.tariff = tariffsValue
        }
        if ((dirtyFlagsLocal and 0x180200L) != 0L) {
            detailsText.visibility = detailsVisibility
        }
        if ((dirtyFlagsLocal and 0x180040L) != 0L) {
            // The dialog image and text share one visibility value. The marker image uses the
            // invisible-based value computed from the same flag.
            dialogImage.visibility = dialogVisibility
            dialogText.visibility = dialogVisibility
            dialogMarkerImage.visibility = dialogImageVisibility
        }
        if ((dirtyFlagsLocal and 0x180400L) != 0L) {
            distanceText.visibility = distanceVisibility
        }
        if ((dirtyFlagsLocal and 0x180001L) != 0L) {
            // Both info images are loaded from the same infoMessage value. The isProcessing block
            // below decides which of the two is visible.
            ImageViewBinding.loadImage(infoImage, infoMessageValue)
            ImageViewBinding.loadImage(processingInfoImage, infoMessageValue)
        }
        if ((dirtyFlagsLocal and 0x180004L) != 0L) {
            // infoImage shows when not processing, and processingInfoImage shows when processing.
            infoImage.visibility = notProcessingVisibility
            processingInfoImage.visibility = processingVisibility
        }
        if ((dirtyFlagsLocal and 0x181000L) != 0L) {
            // The three refreshing views always share one visibility value, taken from
            // isRefreshing.
            refreshingImage.visibility = refreshingVisibility
            refreshingIcon.visibility = refreshingVisibility
            refreshingText.visibility = refreshingVisibility
        }
    }

    /**
     * Each onChange handler marks only its own LiveData bit, here 0x4000 for valuation. Returning
     * true makes the base class request a rebind. Any fieldId other than BR._all returns false and
     * leaves the flags unchanged.
     */
    private fun onChangeValuation(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
                return true
            }
        }

        return false
    }

    private fun onChangeCarName(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsDetailsVisible(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsSubscribed(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10000L }
                return true
            }
        }

        return false
    }

    private fun onChangeSelectedCard(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                return true
            }
        }

        return false
    }

    private fun onChangeText(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8000L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsDialogVisible(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                return true
            }
        }

        return false
    }

    private fun onChangeErrorMessage(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsAdditionalOptionSelected(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsRefreshing(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsInsuranceSelected(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsInsured(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20000L }
                return true
            }
        }

        return false
    }

    private fun onChangeInfoMessage(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsBundleActive(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                return true
            }
        }

        return false
    }

    /**
     * Tariffs sets 0x800, but executeBindings checks it together with valuation's 0x4000. Either
     * bit therefore refreshes the whole OfferView pair.
     */
    private fun onChangeTariffs(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
                return true
            }
        }

        return false
    }

    private fun onChangeDistanceMeters(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsStatusAvailable(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                return true
            }
        }

        return false
    }

    private fun onChangeIsProcessing(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                return true
            }
        }

        return false
    }

    /**
     * loadingState uses 0x40000, the highest per-LiveData bit, just below the view model bit
     * 0x80000.
     */
    private fun onChangeLoadingState(data: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x40000L }
                return true
            }
        }

        return false
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration, so each branch here matches one
     * registration in executeBindings. Ids outside 0 to 18 return false and mark nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeInfoMessage(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeCarName(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeIsProcessing(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeIsInsuranceSelected(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeIsStatusAvailable(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeSelectedCard(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeIsDialogVisible(`object` as LiveData<*>?, fieldId)
            7 -> return onChangeIsAdditionalOptionSelected(`object` as LiveData<*>?, fieldId)
            8 -> return onChangeIsBundleActive(`object` as LiveData<*>?, fieldId)
            9 -> return onChangeIsDetailsVisible(`object` as LiveData<*>?, fieldId)
            10 -> return onChangeDistanceMeters(`object` as LiveData<*>?, fieldId)
            11 -> return onChangeTariffs(`object` as LiveData<*>?, fieldId)
            12 -> return onChangeIsRefreshing(`object` as LiveData<*>?, fieldId)
            13 -> return onChangeErrorMessage(`object` as LiveData<*>?, fieldId)
            14 -> return onChangeValuation(`object` as LiveData<*>?, fieldId)
            15 -> return onChangeText(`object` as LiveData<*>?, fieldId)
            16 -> return onChangeIsSubscribed(`object` as LiveData<*>?, fieldId)
            17 -> return onChangeIsInsured(`object` as LiveData<*>?, fieldId)
            18 -> return onChangeLoadingState(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * A value that is not an OfferViewModel or null throws ClassCastException at the cast. Any
     * other variable id returns false, which tells the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            this.viewModel = viewModel as OfferViewModel?
            synchronized(this) {
                // Bit 0x80000 is in every per-value mask. The next pass therefore re-reads all 19
                // LiveData from the new view model and moves every observer to it. Click listeners
                // are not rebound, because they read the view model at click time.
                dirtyFlags = dirtyFlags or 0x80000L
            }
            notifyPropertyChanged(1)
            requestRebind()
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // These views have ids but no binding tags. The table tells mapBindings to place them
            // at array slots 25 to 47, which the private constructor then reads.
            sViewsWithIds = SparseIntArray().also { it.put(eu.cyrotix.ui.R.id.loader, 25) }
            sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleDetailsImagesLayout, 26)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.bonusesBarrier, 27)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleDetailsRange, 28)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleDetailsNavigateBtn, 29)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleDetailsDivider1, 30)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.vehicleDetailsFuelCard, 31)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.barrier, 32)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.startPointImage, 33)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.lineImage, 34)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.endPointImage, 35)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerStartLocation, 36)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.calculatorView, 37)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerBundlesView, 38)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerBundleTitle, 39)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerBundleSubtitle, 40)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerBundleBenefit1, 41)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerBundleBenefit2, 42)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerBundleBenefit3, 43)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.subscriptionInfoView, 44)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.panVipTitle, 45)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.offerPanVipSubtitle, 46)
            sViewsWithIds.put(eu.cyrotix.ui.R.id.panVipStartingFeeInfo, 47)
        }
    }

    /**
     * The flags are replaced rather than OR-ed. Pending bits that get overwritten are still
     * covered, because 0x100000 is part of every mask and forces a full recompute and rewrite.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x100000L }
        requestRebind()
    }
}
