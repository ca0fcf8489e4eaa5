/*
 * Binds the views of a valuation offer screen to a ValuationOfferViewModel whose values arrive as
 * LiveData. Each of 20 observed values is one local field id, and onFieldChange turns a change
 * into one bit of dirtyFlags; setVariable and invalidateAll set two further bits. executeBindings
 * takes and clears those bits under the object lock, rereads only the LiveData the bits point to,
 * re-registers their observers and writes text, images, enabled states and visibilities into the
 * views. Clicks from four OnClickListener instances come back through onClicked with a numeric
 * source id and go to the view model or its dispatcher. The companion's viewIndexById table tells
 * mapBindings which array slot each id-matched view goes into.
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

import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.base.ui.shared.BirdmanHintView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.binding.ImageViewBinding
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.offer.OfferView
import eu.cyrotix.ui.shared.RegNumberView
import eu.cyrotix.ui.valuationOffer.ValuationOfferViewModel

/**
 * The 20 given to the base class is the count of local observable field ids, matching cases 0 to
 * 19 of onFieldChange. Each os entry is cast to the type the base class expects at that argument
 * position, so moving a view in the layout means changing these indices too.
 */
open class FragmentValuationOfferBindingImpl private constructor(
	bindingComponent: DataBindingComponent?,
	view: View,
	os: Array<Any?>
) : FragmentValuationOfferBinding(bindingComponent, view, 20
	, os[6] as ImageView?
	, os[36] as Barrier?
	, os[31] as Guideline?
	, os[39] as ImageView?
	, os[19] as TextView?
	, os[38] as View?
	, os[16] as ImageButton?
	, os[29] as ImageView?
	, os[46] as TextView?
	, os[47] as TextView?
	, os[48] as TextView?
	, os[45] as TextView?
	, os[44] as TextView?
	, os[22] as ConstraintLayout?
	, os[43] as CardView?
	, os[20] as TextView?
	, os[5] as TextView?
	, os[51] as TextView?
	, os[4] as RegNumberView?
	, os[27] as Button?
	, os[26] as Button?
	, os[40] as TextView?
	, os[41] as FrameLayout?
	, os[3] as TextView?
	, os[21] as OfferView?
	, os[24] as TextView?
	, os[52] as TextView?
	, os[50] as TextView?
	, os[11] as ImageView?
	, os[12] as TextView?
	, os[42] as TextView?
	, os[18] as TextView?
	, os[37] as ImageView?
	, os[49] as CardView?
	, os[28] as TextView?
	, os[15] as TextView?
	, os[34] as View?
	, os[35] as FrameLayout?
	, os[30] as FrameLayout?
	, os[33] as ImageButton?
	, os[32] as TextView?
	, os[8] as ImageView?
	, os[10] as ImageView?
	, os[7] as ImageView?
	, os[9] as ImageView?
	, os[13] as ImageView?
	, os[14] as TextView?
), OnClickListener.Listener {

	/**
	 * mapBindings walks the view tree into an array of 53 slots, using viewIndexById for views
	 * matched by id, and hands that array to the private constructor.
	 */
	constructor(bindingComponent: DataBindingComponent?, view: View) : this(
		bindingComponent,
		view,
		ViewDataBinding.mapBindings(bindingComponent, view, 53, null, viewIndexById)
	)

	// The views under the names this class reads; the base class keeps them by layout position.
	private val errorLayout: ConstraintLayout get() = rootLayout
	private val priceModeIcon: ImageView get() = pinIcon
	private val startingFeeImage: ImageView get() = timeIcon
	private val startingFeeIcon: ImageView get() = distanceIcon
	private val startingFeeText: TextView get() = footerText

	/**
	 * Bits 0x1 to 0x80000 stand for local field ids 0 to 19, 0x100000 for a new view model and
	 * 0x200000 for a full invalidation. Every read and write is under synchronized(this). The
	 * starting -1 is overwritten by invalidateAll at the end of init.
	 */
	@JvmField
	var dirtyFlags = -1L

	@JvmField
	val container: FrameLayout

	@JvmField
	val hintView: BirdmanHintView

	@JvmField
	val rootContainer: NestedScrollView

	@JvmField
	val containerContent: ConstraintLayout

	@JvmField
	val linearLayout: LinearLayout

	/**
	 * Each listener carries a source id that onClicked switches on: cancel 3, confirm 4, back 1,
	 * time 2.
	 */
	@JvmField
	val cancelClickListener: View.OnClickListener

	@JvmField
	val confirmClickListener: View.OnClickListener

	@JvmField
	val backClickListener: View.OnClickListener

	@JvmField
	val timeClickListener: View.OnClickListener

	/**
	 * True while any change bit has not yet been consumed by executeBindings.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return dirtyFlags != 0L
		}
	}

	/**
	 * Clears the tags of the views this class binds, then stores this binding on the root view
	 * under R.id.dataBinding so the root can be mapped back to it.
	 */
	init {
		this.headerImage.tag = null
		this.titleText.tag = null
		this.backButton.tag = null
		(os[0] as LinearLayout).tag = null
		container = os[1] as FrameLayout
		this.container.tag = null
		hintView = os[17] as BirdmanHintView
		this.hintView.tag = null
		rootContainer = os[2] as NestedScrollView
		this.rootContainer.tag = null
		containerContent = os[23] as ConstraintLayout
		this.containerContent.tag = null
		linearLayout = os[25] as LinearLayout
		this.linearLayout.tag = null
		this.errorLayout.tag = null
		this.priceText.tag = null
		this.priceLabelText.tag = null
		this.regNumberView.tag = null
		this.confirmButton.tag = null
		this.cancelButton.tag = null
		this.durationText.tag = null
		this.offerView.tag = null
		this.totalText.tag = null
		this.iconImage.tag = null
		this.pricePerHourText.tag = null
		this.timeText.tag = null
		this.vatText.tag = null
		this.priceModeIcon.tag = null
		this.endIcon.tag = null
		this.lineIcon.tag = null
		this.startingFeeImage.tag = null
		this.startingFeeIcon.tag = null
		this.startingFeeText.tag = null
		view.setTag(R.id.dataBinding, this)
		// The listeners must exist before invalidateAll, because the first pass binds them under
		// bit 0x200000.
		cancelClickListener = OnClickListener(this, 3)
		confirmClickListener = OnClickListener(this, 4)
		backClickListener = OnClickListener(this, 1)
		timeClickListener = OnClickListener(this, 2)
		// Schedules the first full binding pass.
		invalidateAll()
	}

	/**
	 * Replaces all pending bits with 0x200000 instead of OR-ing it in. Every apply mask below
	 * includes 0x200000 (0x3000xx), so this bit alone makes the next pass reread every value and
	 * rebind the click listeners.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			// Set under the lock because onFieldChange and setVariable may write the same field.
			dirtyFlags = 0x200000L
		}
		requestRebind()
	}

	/**
	 * Called by the base class when a registered LiveData for a local field id reports a change.
	 * Returning true marks the binding dirty so a rebind is scheduled; an unknown id returns
	 * false.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeViewModelScreenTitleText(`object`, fieldId)
			}
			1 -> {
				return onChangeViewModelDefaultPriceLabel(`object`, fieldId)
			}
			2 -> {
				return onChangeViewModelIsLoadData(`object`, fieldId)
			}
			3 -> {
				return onChangeViewModelIsRefreshData(`object`, fieldId)
			}
			4 -> {
				return onChangeViewModelIsConfirmEnabled(`object`, fieldId)
			}
			5 -> {
				return onChangeViewModelScreenSubtitleText(`object`, fieldId)
			}
			6 -> {
				return onChangeViewModelIsPriceMode(`object`, fieldId)
			}
			7 -> {
				return onChangeViewModelIsCancelEnabled(`object`, fieldId)
			}
			8 -> {
				return onChangeViewModelIsPromoCodeEnabled(`object`, fieldId)
			}
			9 -> {
				return onChangeViewModelIsPenaltyVisible(`object`, fieldId)
			}
			10 -> {
				return onChangeViewModelIsVatVisible(`object`, fieldId)
			}
			11 -> {
				return onChangeViewModelTariffList(`object`, fieldId)
			}
			12 -> {
				return onChangeViewModelIsStartingFeeVisible(`object`, fieldId)
			}
			13 -> {
				return onChangeViewModelBookingStartDateTime(`object`, fieldId)
			}
			14 -> {
				return onChangeViewModelVehicleImageUrl(`object`, fieldId)
			}
			15 -> {
				return onChangeViewModelValuationData(`object`, fieldId)
			}
			16 -> {
				return onChangeViewModelBookingDurationText(`object`, fieldId)
			}
			17 -> {
				return onChangeViewModelIsRegistrationRequired(`object`, fieldId)
			}
			18 -> {
				return onChangeViewModelIsErrorVisible(`object`, fieldId)
			}
			19 -> {
				return onChangeViewModelIsReadyToConfirm(`object`, fieldId)
			}
		}
		// Unknown local field ids leave the flags untouched.
		return false
	}

	// Field id 0 means that the whole observed value changed
	private fun onChangeViewModelScreenTitleText(`object`: Any?, fieldId: Int): Boolean {
		// Every handler below follows one pattern: only fieldId 0 counts, and it ORs in the bit 1
		// shl localFieldId. Here id 0 gives 0x1; id 19 in the last handler gives 0x80000.
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x1L
		}
		return true
	}

	private fun onChangeViewModelDefaultPriceLabel(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x2L
		}
		return true
	}

	private fun onChangeViewModelIsLoadData(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x4L
		}
		return true
	}

	private fun onChangeViewModelIsRefreshData(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x8L
		}
		return true
	}

	private fun onChangeViewModelIsConfirmEnabled(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x10L
		}
		return true
	}

	private fun onChangeViewModelScreenSubtitleText(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x20L
		}
		return true
	}

	private fun onChangeViewModelIsPriceMode(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x40L
		}
		return true
	}

	private fun onChangeViewModelIsCancelEnabled(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x80L
		}
		return true
	}

	private fun onChangeViewModelIsPromoCodeEnabled(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x100L
		}
		return true
	}

	private fun onChangeViewModelIsPenaltyVisible(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x200L
		}
		return true
	}

	private fun onChangeViewModelIsVatVisible(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x400L
		}
		return true
	}

	/**
	 * Bit 0x800 shares one read block with bit 0x8000 in executeBindings, so a tariff change also
	 * rereads the valuation.
	 */
	private fun onChangeViewModelTariffList(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x800L
		}
		return true
	}

	private fun onChangeViewModelIsStartingFeeVisible(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x1000L
		}
		return true
	}

	private fun onChangeViewModelBookingStartDateTime(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x2000L
		}
		return true
	}

	private fun onChangeViewModelVehicleImageUrl(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x4000L
		}
		return true
	}

	/**
	 * Bit 0x8000 drives both the valuation visibility and the hideAll value sent to offerView.
	 */
	private fun onChangeViewModelValuationData(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x8000L
		}
		return true
	}

	private fun onChangeViewModelBookingDurationText(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x10000L
		}
		return true
	}

	private fun onChangeViewModelIsRegistrationRequired(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x20000L
		}
		return true
	}

	private fun onChangeViewModelIsErrorVisible(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x40000L
		}
		return true
	}

	private fun onChangeViewModelIsReadyToConfirm(`object`: Any?, fieldId: Int): Boolean {
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x80000L
		}
		return true
	}

	/**
	 * Only variable id 1 is accepted. Any other id leaves all state untouched and returns false,
	 * so the caller knows the variable is not part of this layout.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		// Variable id 1 is the view model
		if (1 == variableId) {
			// The `as` cast throws ClassCastException if a non-null object of another type is
			// passed.
			this.viewModel = variable as ValuationOfferViewModel?
			synchronized(this) {
				// 0x100000 is part of every 0x3000xx mask, so a new view model makes the next pass
				// reread and re-register all 20 LiveData sources.
				dirtyFlags = dirtyFlags or 0x100000L
			}
			// Reports variable id 1 to listeners on this binding; requestRebind then schedules
			// executeBindings.
			notifyPropertyChanged(1)
			requestRebind()
		} else {
			variableSet = false
		}
		return variableSet
	}

	override fun executeBindings() {
		// Taking a snapshot and clearing in one locked step means a change that arrives while
		// views are being written sets fresh bits and gets its own pass instead of being lost.
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		// Read once so every block in this pass works on the same view model instance.
		val viewModel = this.viewModel
		// Every computed value starts at 0, false or null. It is only written to a view under the
		// same mask that computed it, so a default never replaces a value that was not recomputed.
		var linearLayoutVisibility = 0
		var viewModelIsConfirmEnabledGetValue = false
		var valuationVisibility = 0
		var containerVisibility = 0
		var endIconVisibility = 0
		var lineIconVisibility = 0
		var vatTextVisibility = 0
		var containerContentVisibility = 0
		var tariffListGetValue: List<Tariff>? = null
		var viewModelBookingStartDateTimeGetValue: String? = null
		var viewModelVehicleImageUrlGetValue: String? = null
		var hintViewVisibility = 0
		var viewModelDefaultPriceLabelGetValue: String? = null
		var errorLayoutVisibility = 0
		var rootContainerVisibility = 0
		var totalTextVisibility = 0
		var viewModelScreenSubtitleTextGetValue: String? = null
		var cancelButtonEnabled = false
		var hideAll = false
		var priceModeIconVisibility = 0
		var viewModelBookingDurationTextGetValue: String? = null
		var priceModeVisibility = 0
		var viewModelScreenTitleTextGetValue: String? = null
		var startingFeeVisibility = 0
		// Skips all reading when none of the 22 used bits is set.
		if ((dirtyFlags and 0x3fffffL) != 0L) {
			// Each block rereads its LiveData when its own bit or either global bit is set. For
			// example, flags of 0x4 alone match 0x300004 but not 0x300001, so only isProcessing is
			// reread.
			if ((dirtyFlags and 0x300001L) != 0L) {
				val viewModelScreenTitleText = viewModel?.infoMessage

				// updateLiveDataRegistration moves the observer for local field id 0 to the
				// current LiveData, or drops it when that is null, so later changes return through
				// onFieldChange.
				updateLiveDataRegistration(0, viewModelScreenTitleText)

				if (viewModelScreenTitleText != null) {
					viewModelScreenTitleTextGetValue = viewModelScreenTitleText.value
				}
			}
			if ((dirtyFlags and 0x300002L) != 0L) {
				val viewModelDefaultPriceLabel = viewModel?.carName

				updateLiveDataRegistration(1, viewModelDefaultPriceLabel)

				if (viewModelDefaultPriceLabel != null) {
					viewModelDefaultPriceLabelGetValue = viewModelDefaultPriceLabel.value
				}
			}
			if ((dirtyFlags and 0x300004L) != 0L) {
				val viewModelIsLoadData = viewModel?.isProcessing

				updateLiveDataRegistration(2, viewModelIsLoadData)

				// safeUnbox turns a null Boolean into false, so a missing view model or unset
				// value counts as false.
				val viewModelIsLoadDataGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadData?.value)
				// The two icons get opposite arguments: with isProcessing true, lineIcon gets
				// invisibleIfTrue(true) and endIcon gets invisibleIfTrue(false).
				lineIconVisibility = Converters.invisibleIfTrue(viewModelIsLoadDataGetValue)
				endIconVisibility = Converters.invisibleIfTrue(!viewModelIsLoadDataGetValue)
			}
			if ((dirtyFlags and 0x300008L) != 0L) {
				val viewModelIsRefreshData = viewModel?.isInsuranceSelected

				updateLiveDataRegistration(3, viewModelIsRefreshData)

				// The argument is negated: an isInsuranceSelected of true passes false to
				// goneIfFalse, and null passes true.
				linearLayoutVisibility = Converters.goneIfFalse(!ViewDataBinding.safeUnbox(viewModelIsRefreshData?.value))
			}
			if ((dirtyFlags and 0x300010L) != 0L) {
				val viewModelIsConfirmEnabled = viewModel?.isStatusAvailable

				updateLiveDataRegistration(4, viewModelIsConfirmEnabled)

				viewModelIsConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsConfirmEnabled?.value)
			}
			if ((dirtyFlags and 0x300020L) != 0L) {
				val viewModelScreenSubtitleText = viewModel?.plateNumber

				updateLiveDataRegistration(5, viewModelScreenSubtitleText)

				if (viewModelScreenSubtitleText != null) {
					viewModelScreenSubtitleTextGetValue = viewModelScreenSubtitleText.value
				}
			}
			if ((dirtyFlags and 0x300040L) != 0L) {
				val viewModelIsPriceMode = viewModel?.isDialogVisible

				updateLiveDataRegistration(6, viewModelIsPriceMode)

				val viewModelIsPriceModeGetValue = ViewDataBinding.safeUnbox(viewModelIsPriceMode?.value)
				priceModeVisibility = Converters.goneIfFalse(viewModelIsPriceModeGetValue)
				priceModeIconVisibility = Converters.invisibleIfTrue(viewModelIsPriceModeGetValue)
			}
			if ((dirtyFlags and 0x300080L) != 0L) {
				val viewModelIsCancelEnabled = viewModel?.isAdditionalOptionSelected

				updateLiveDataRegistration(7, viewModelIsCancelEnabled)

				// Enabled is the negation of the unboxed value: null or false enables the cancel
				// button, and true disables it.
				cancelButtonEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsCancelEnabled?.value))
			}
			if ((dirtyFlags and 0x300100L) != 0L) {
				val viewModelIsPromoCodeEnabled = viewModel?.isBundleActive

				updateLiveDataRegistration(8, viewModelIsPromoCodeEnabled)

				containerContentVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelIsPromoCodeEnabled?.value))
			}
			if ((dirtyFlags and 0x300200L) != 0L) {
				val viewModelIsPenaltyVisible = viewModel?.isDetailsVisible

				updateLiveDataRegistration(9, viewModelIsPenaltyVisible)

				totalTextVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelIsPenaltyVisible?.value))
			}
			if ((dirtyFlags and 0x300400L) != 0L) {
				val viewModelIsVatVisible = viewModel?.distanceMeters

				updateLiveDataRegistration(10, viewModelIsVatVisible)

				// Only whether distanceMeters holds a value matters here, not the number itself.
				vatTextVisibility = Converters.goneIfNull(viewModelIsVatVisible?.value)
			}
			// Tariffs and valuation share a block because hideAll and the tariff list are pushed
			// to offerView together. A change to either bit rereads and re-registers both
			// LiveData.
			if ((dirtyFlags and 0x308800L) != 0L) {
				val viewModelTariffList = viewModel?.tariffs
				val viewModelValuationData = viewModel?.valuation

				updateLiveDataRegistration(11, viewModelTariffList)
				updateLiveDataRegistration(15, viewModelValuationData)

				if (viewModelTariffList != null) {
					tariffListGetValue = viewModelTariffList.value
				}

				val viewModelValuationDataGetValue = viewModelValuationData?.value

				// valuationVisibility is computed under the same narrower mask that later applies
				// it to titleText and priceText, so a tariff-only change leaves those views as
				// they are.
				if ((dirtyFlags and 0x308000L) != 0L) {
					valuationVisibility = Converters.goneIfNull(viewModelValuationDataGetValue)
				}

				// A non-null valuation gives hideAll true; a null one, or no view model, gives
				// false.
				hideAll = viewModelValuationDataGetValue != null
			}
			if ((dirtyFlags and 0x301000L) != 0L) {
				val viewModelIsStartingFeeVisible = viewModel?.isRefreshing

				updateLiveDataRegistration(12, viewModelIsStartingFeeVisible)

				// One visibility from isRefreshing is shared by the three starting-fee views.
				startingFeeVisibility = Converters.invisibleIfTrue(ViewDataBinding.safeUnbox(viewModelIsStartingFeeVisible?.value))
			}
			if ((dirtyFlags and 0x302000L) != 0L) {
				val viewModelBookingStartDateTime = viewModel?.text

				updateLiveDataRegistration(13, viewModelBookingStartDateTime)

				if (viewModelBookingStartDateTime != null) {
					viewModelBookingStartDateTimeGetValue = viewModelBookingStartDateTime.value
				}
			}
			if ((dirtyFlags and 0x304000L) != 0L) {
				val viewModelVehicleImageUrl = viewModel?.errorMessage

				updateLiveDataRegistration(14, viewModelVehicleImageUrl)

				if (viewModelVehicleImageUrl != null) {
					viewModelVehicleImageUrlGetValue = viewModelVehicleImageUrl.value
				}
			}
			// The cost text ends up in durationText.
			if ((dirtyFlags and 0x310000L) != 0L) {
				val data = viewModel?.cost
				updateLiveDataRegistration(16, data)
				if (data != null) {
					viewModelBookingDurationTextGetValue = data.value
				}
			}
			if ((dirtyFlags and 0x320000L) != 0L) {
				val data = viewModel?.isSubscribed
				updateLiveDataRegistration(17, data)

				hintViewVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(data?.value))
			}
			if ((dirtyFlags and 0x340000L) != 0L) {
				val data = viewModel?.isInsured
				updateLiveDataRegistration(18, data)

				errorLayoutVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(data?.value))
			}
			// loadingState drives two containers with opposite arguments: a null or false value
			// passes false for container and true for rootContainer.
			if ((dirtyFlags and 0x380000L) != 0L) {
				val data = viewModel?.loadingState
				updateLiveDataRegistration(19, data)

				val viewModelIsReadyToConfirmGetValue = ViewDataBinding.safeUnbox(data?.value)
				containerVisibility = Converters.goneIfFalse(viewModelIsReadyToConfirmGetValue)
				rootContainerVisibility = Converters.goneIfFalse(!viewModelIsReadyToConfirmGetValue)
			}
		}

		// From here the computed values are written into the views, each under the mask that
		// computed it. headerImage loads the value of errorMessage.
		if ((dirtyFlags and 0x304000L) != 0L) {
			ImageViewBinding.loadImage(this.headerImage, viewModelVehicleImageUrlGetValue)
		}

		if ((dirtyFlags and 0x308000L) != 0L) {
			this.titleText.visibility = valuationVisibility
			this.priceText.visibility = valuationVisibility
		}

		// Only a full invalidation rebinds the four click listeners. A new view model does not
		// need this because onClicked reads this.viewModel at click time.
		if ((dirtyFlags and 0x200000L) != 0L) {
			CustomViewsBinding.bindSingleClickListener(this.backButton, backClickListener)
			CustomViewsBinding.bindSingleClickListener(this.confirmButton, confirmClickListener)
			CustomViewsBinding.bindSingleClickListener(this.cancelButton, cancelClickListener)
			CustomViewsBinding.bindSingleClickListener(this.timeText, timeClickListener)
		}

		// container and rootContainer always change together, since both come from the same
		// loadingState read.
		if ((dirtyFlags and 0x380000L) != 0L) {
			this.container.visibility = containerVisibility
			this.rootContainer.visibility = rootContainerVisibility
		}

		if ((dirtyFlags and 0x320000L) != 0L) {
			this.hintView.visibility = hintViewVisibility
		}

		if ((dirtyFlags and 0x300100L) != 0L) {
			this.containerContent.visibility = containerContentVisibility
		}

		if ((dirtyFlags and 0x300008L) != 0L) {
			this.linearLayout.visibility = linearLayoutVisibility
		}

		if ((dirtyFlags and 0x340000L) != 0L) {
			this.errorLayout.visibility = errorLayoutVisibility
		}

		if ((dirtyFlags and 0x300002L) != 0L) {
			TextViewBindingAdapter.setText(this.priceLabelText, viewModelDefaultPriceLabelGetValue)
		}

		if ((dirtyFlags and 0x300020L) != 0L) {
			// regNumberView receives the value of plateNumber.
			eu.cyrotix.ui.binding.CustomViewsBinding.bindRegNumber(this.regNumberView, viewModelScreenSubtitleTextGetValue)
		}

		if ((dirtyFlags and 0x300010L) != 0L) {
			this.confirmButton.setEnabled(viewModelIsConfirmEnabledGetValue)
		}

		if ((dirtyFlags and 0x300080L) != 0L) {
			this.cancelButton.setEnabled(cancelButtonEnabled)
		}

		if ((dirtyFlags and 0x310000L) != 0L) {
			TextViewBindingAdapter.setText(this.durationText, viewModelBookingDurationTextGetValue)
		}

		// offerView receives both hideAll and the tariff list whenever tariffs, valuation or a
		// global bit changed.
		if ((dirtyFlags and 0x308800L) != 0L) {
			val offerView = this.offerView
			offerView.hideAll = hideAll
			offerView.tariff = tariffListGetValue
		}

		if ((dirtyFlags and 0x300200L) != 0L) {
			this.totalText.visibility = totalTextVisibility
		}

		if ((dirtyFlags and 0x300040L) != 0L) {
			this.iconImage.visibility = priceModeVisibility
			this.pricePerHourText.visibility = priceModeVisibility
			this.priceModeIcon.visibility = priceModeIconVisibility
		}

		if ((dirtyFlags and 0x302000L) != 0L) {
			TextViewBindingAdapter.setText(this.timeText, viewModelBookingStartDateTimeGetValue)
		}

		if ((dirtyFlags and 0x300400L) != 0L) {
			this.vatText.visibility = vatTextVisibility
		}

		// endIcon and lineIcon both load the infoMessage value; their visibility is set separately
		// in the next block from isProcessing.
		if ((dirtyFlags and 0x300001L) != 0L) {
			ImageViewBinding.loadImage(this.endIcon, viewModelScreenTitleTextGetValue)
			ImageViewBinding.loadImage(this.lineIcon, viewModelScreenTitleTextGetValue)
		}

		// Applied after the image loads; the two icons carry opposite visibilities from the same
		// isProcessing value.
		if ((dirtyFlags and 0x300004L) != 0L) {
			this.endIcon.visibility = endIconVisibility
			this.lineIcon.visibility = lineIconVisibility
		}

		if ((dirtyFlags and 0x301000L) != 0L) {
			this.startingFeeImage.visibility = startingFeeVisibility
			this.startingFeeIcon.visibility = startingFeeVisibility
			this.startingFeeText.visibility = startingFeeVisibility
		}
	}

	/**
	 * Receives clicks from the four listeners by source id. Every branch does nothing when no view
	 * model is set, and an unknown id is ignored.
	 */
	override fun onClicked(sourceId: Int, view: View?) {
				when (sourceId) {
					// Source 1, from the back button, asks the view model's dispatcher to navigate
					// back.
					1 -> {

						val viewModel1 = this.viewModel
						if (viewModel1 != null) {
							viewModel1.dispatcher.navigateBack()
						}
					}
					// Source 2, from timeText, calls onRentEstimationClicked.
					2 -> {

						val viewModel2 = this.viewModel
						if (viewModel2 != null) {
							viewModel2.onRentEstimationClicked()
						}
					}
					// Source 3 comes from the cancel button. It needs a non-null dispatcher and a
					// non-null vehicleType LiveData, then passes carId and the current vehicle
					// type value to toReserveVehicle.
					3 -> {

						val viewModel3 = this.viewModel
						if (viewModel3 != null) {
							val dispatcher = viewModel3.dispatcher
							if (dispatcher != null) {
								val orderId = viewModel3.carId
								val vehicleType = viewModel3.vehicleType
								if (vehicleType != null) {
									dispatcher.toReserveVehicle(orderId, vehicleType.value!!)
								}
							}
						}
					}
					// Source 4, from the confirm button, calls loadPaymentDetails on the view
					// model.
					4 -> {

						val viewModel4 = this.viewModel
						if (viewModel4 != null) {
							viewModel4.loadPaymentDetails()
						}
					}
				}
			}
	/**
	 * viewIndexById maps view ids to their slot in the array mapBindings returns, here slots 28 to
	 * 52.
	 */
	companion object {

		@JvmField
		val viewIndexById = SparseIntArray()

		/**
		 * Filled once when the class is first loaded, before any constructor can pass the table to
		 * mapBindings.
		 */
		init {
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.valuationTitle, 28)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.loader, 29)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.vehicleDetailsImagesLayout, 30)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.bonusesBarrier, 31)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.vehicleDetailsRange, 32)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.vehicleDetailsNavigateBtn, 33)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.vehicleDetailsDivider1, 34)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.vehicleDetailsFuelCard, 35)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.barrier, 36)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.startPointImage, 37)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.lineImage, 38)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.endPointImage, 39)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerStartLocation, 40)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerTargetLocationLayout,
				41)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.registerDrivingLicenceCountryLabel,
				42)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerBundlesView, 43)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerBundleTitle, 44)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerBundleSubtitle, 45)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerBundleBenefit1, 46)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerBundleBenefit2, 47)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerBundleBenefit3, 48)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.subscriptionInfoView, 49)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.panVipTitle, 50)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.offerPanVipSubtitle, 51)
			FragmentValuationOfferBindingImpl.viewIndexById.put(R.id.panVipStartingFeeInfo, 52)
		}
	}
}
