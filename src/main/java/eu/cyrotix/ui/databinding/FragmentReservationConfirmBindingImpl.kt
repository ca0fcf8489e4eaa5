/*
 * Binds a reservation confirmation screen to a ReservationConfirmViewModel. Three of its Boolean
 * LiveData values drive the hint icon, the confirm button's enabled state and which of two
 * containers shows, and back and confirm clicks are routed to its dispatcher. setVariable,
 * onFieldChange and invalidateAll only record what changed as bits in mDirtyFlags. executeBindings
 * later takes and clears those bits under the object lock, rereads only the affected LiveData and
 * pushes the results into the views.
 */
package eu.cyrotix.ui.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.base.ui.shared.BirdmanHintView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.reservation.ReservationConfirmViewModel

/**
 * The 3 given to the base class is the number of observed slots, matching ids 0 to 2 used by
 * updateLiveDataRegistration and onFieldChange; array indexes 0 to 5 are views not listed in
 * sViewIndexes.
 */
class FragmentReservationConfirmBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : FragmentReservationConfirmBinding(
  bindingComponent, root, 3,
  bindings[4] as Button?, bindings[3] as BirdmanHintView?, bindings[5] as Button?, bindings[6] as ImageView?,
  bindings[11] as ImageView?, bindings[13] as TextView?, bindings[12] as TextView?, bindings[8] as ImageView?,
  bindings[10] as TextView?, bindings[9] as TextView?, bindings[7] as TextView?
), OnClickListener.Listener {

  // Views are looked up by their index in the layout before the base binding is created.
  constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIndexes))

  // The views the base class keeps as secondaryButton and hintView, under the names read here.
  private val backButton: Button get() = secondaryButton
  private val birdmanHint: BirdmanHintView get() = hintView

  /**
   * Bit 1 is hasSubscription, 2 loadingState, 4 statusAvailable, 8 a new view model and 0x10 a
   * full rebind; the starting -1 has every bit set until init writes 0x10.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  @JvmField
  val mFrameContainer: FrameLayout

  @JvmField
  val mLinearContainer: LinearLayout

  @JvmField
  val mReservationClickListener: View.OnClickListener

  @JvmField
  val mBackClickListener: View.OnClickListener

  init {
    backButton.setTag(null)
    birdmanHint.setTag(null)
    confirmButton.setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    mFrameContainer = bindings[1] as FrameLayout
    mFrameContainer.setTag(null)
    mLinearContainer = bindings[2] as LinearLayout
    mLinearContainer.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // The numbers 1 and 2 are the sourceId values that onClicked switches on.
    mReservationClickListener = OnClickListener(this, 2)
    mBackClickListener = OnClickListener(this, 1)
    synchronized(this) {
      // 0x10 is part of every mask executeBindings tests, so the first pass binds listeners, icon,
      // enabled state and visibility even before any view model is set.
      mDirtyFlags = 0x10L
    }
    requestRebind()
  }

  /**
   * Both branches do nothing while mViewModel is null; id 1 goes back, id 2 opens the payment
   * profile chooser for a reservation.
   */
  override fun onClicked(sourceId: Int, callbackArg_0: View?) {
    when (sourceId) {
      1 -> {
        val viewModel: ReservationConfirmViewModel? = this.mViewModel
        if (viewModel != null) {
          val dispatcher: NavigationDispatcher? = viewModel.dispatcher
          if (dispatcher != null) {
            dispatcher.navigateBack()
          }
        }
      }
      2 -> {
        val viewModel: ReservationConfirmViewModel? = this.mViewModel
        if (viewModel != null) {
          viewModel.dispatcher.showPaymentProfileChooser(ProductToBuy.Reservation, 0L)
        }
      }
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * localFieldId is the slot passed to updateLiveDataRegistration; only fieldId 0 marks the
   * matching bit and returns true, any other pair returns false with the flags unchanged.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
          }
          return true
        }
        return false
      }
      1 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
          }
          return true
        }
        return false
      }
      2 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
          }
          return true
        }
        return false
      }
      else -> return false
    }
  }

  /**
   * Index 1 is the only accepted variable; setting it marks bit 8 so all three LiveData are reread
   * and re-registered, while any other index returns false and changes nothing.
   */
  public override fun setVariable(index: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when (index) {
      1 -> {
        this.mViewModel = variable as ReservationConfirmViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    var hasSubscription: LiveData<Boolean>? = null
    var confirmEnabled: LiveData<Boolean>? = null
    var loadingState: LiveData<Boolean>? = null
    // Copying and zeroing under the lock means a change arriving mid-pass sets mDirtyFlags again
    // and is picked up by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel: ReservationConfirmViewModel? = mViewModel
    var boxingHasSubscription: Boolean? = null
    var boxingConfirmEnabled: Boolean? = null
    var boxingLoadingState: Boolean? = null
    var iconDrawable: Drawable? = null
    var androidxDatabindingViewDataBindingSafeUnboxConfirmEnabled: Boolean = false
    var loadingVisibility: Int = 0
    var contentVisibility: Int = 0
    // Each inner mask is one LiveData bit plus 8 and 0x10. Example: a loadingState change alone
    // gives flags 2, so only the 0x1a branch runs.
    if ((dirtyFlags and 0x1fL) != 0L) {
      val subscriptionFlags: Long = dirtyFlags and 0x19L
      if (subscriptionFlags != 0L) {
        if (viewModel != null) {
          hasSubscription = viewModel.hasSubscription
        }
        updateLiveDataRegistration(0, hasSubscription)
        if (hasSubscription != null) {
          boxingHasSubscription = hasSubscription.value
        }
        // safeUnbox gives false for a missing value, so the plain pen icon shows until
        // hasSubscription holds true.
        val androidxDatabindingViewDataBindingSafeUnboxHasSubscription: Boolean = ViewDataBinding.safeUnbox(
          boxingHasSubscription
        )
        if (subscriptionFlags != 0L) {
          if (androidxDatabindingViewDataBindingSafeUnboxHasSubscription) {
            dirtyFlags = dirtyFlags or 64L
          } else {
            dirtyFlags = dirtyFlags or 32L
          }
        }
        iconDrawable = AppCompatResources.getDrawable(
          birdmanHint.context,
          if (androidxDatabindingViewDataBindingSafeUnboxHasSubscription) R.drawable.ic_birdman_hint_pen_gold
          else R.drawable.ic_birdman_hint_pen
        )
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
        if (viewModel != null) {
          loadingState = viewModel.loadingState
        }
        updateLiveDataRegistration(1, loadingState)
        if (loadingState != null) {
          boxingLoadingState = loadingState.value
        }
        val androidxDatabindingViewDataBindingSafeUnboxLoadingState: Boolean = ViewDataBinding.safeUnbox(
          boxingLoadingState
        )
        // Both visibilities come from one value, one of them negated, so the two containers always
        // get opposite inputs.
        loadingVisibility = Converters.goneIfFalse(
          androidxDatabindingViewDataBindingSafeUnboxLoadingState
        )
        contentVisibility = Converters.goneIfFalse(
          !androidxDatabindingViewDataBindingSafeUnboxLoadingState
        )
      }
      if ((dirtyFlags and 0x1cL) != 0L) {
        if (viewModel != null) {
          confirmEnabled = viewModel.statusAvailable
        }
        updateLiveDataRegistration(2, confirmEnabled)
        if (confirmEnabled != null) {
          boxingConfirmEnabled = confirmEnabled.value
        }
        androidxDatabindingViewDataBindingSafeUnboxConfirmEnabled = ViewDataBinding.safeUnbox(
          boxingConfirmEnabled
        )
      }
    }
    if ((dirtyFlags and 0x10L) != 0L) {
      CustomViewsBinding.bindSingleClickListener(this.backButton, this.mBackClickListener)
      CustomViewsBinding.bindSingleClickListener(this.confirmButton, this.mReservationClickListener)
    }
    if ((dirtyFlags and 0x19L) != 0L) {
      this.birdmanHint.setIconDrawable(iconDrawable!!)
    }
    if ((dirtyFlags and 0x1cL) != 0L) {
      this.confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxConfirmEnabled)
    }
    if ((dirtyFlags and 0x1aL) != 0L) {
      this.mFrameContainer.setVisibility(loadingVisibility)
      this.mLinearContainer.setVisibility(contentVisibility)
    }
  }

  companion object {
    @JvmField
    val sViewIndexes: SparseIntArray

    init {
      sViewIndexes = SparseIntArray()
      sViewIndexes.put(R.id.loader, 6)
      sViewIndexes.put(R.id.reservationTitle, 7)
      sViewIndexes.put(R.id.reservationMinuteClock, 8)
      sViewIndexes.put(R.id.reservationMinuteText, 9)
      sViewIndexes.put(R.id.reservationMinutePrice, 10)
      sViewIndexes.put(R.id.reservationDayClock, 11)
      sViewIndexes.put(R.id.reservationDayText, 12)
      sViewIndexes.put(R.id.reservationDayPrice, 13)
    }
  }

    /**
     * Setting only 0x10 refreshes everything, because every mask in executeBindings contains that
     * bit.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }
}
