/*
 * Binds a bike rental cancellation survey to a BikeSurveyResignViewModel. Three tickable reasons
 * mirror Boolean LiveData flags, a fourth flag enables submit, and clicks go back to the view
 * model. Change notifications, a new view model and invalidateAll only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and updates just the affected views.
 * On submit, onClicked reads the three flags directly, turns them into a list of RentalCancelFault
 * values and picks the next screen from it.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LiveData
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.surveys.resign.bike.BikeSurveyResignViewModel

/**
 * The 4 given to the base class is the number of observed slots, ids 0 to 3, matching the LiveData
 * registered in executeBindings.
 */
class FragmentSurveyBikeResignBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : FragmentSurveyBikeResignBinding(
  bindingComponent, root, 4,
  bindings[4] as Button?, bindings[2] as CheckBox?, bindings[3] as CheckBox?, bindings[8] as TextView?,
  bindings[5] as Button?, bindings[7] as TextView?, bindings[6] as TextView?, bindings[1] as CheckBox?
), OnClickListener.Listener {

  // Views are looked up by their index in the layout before the base binding is created.
  constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIndexes))

  /**
   * Bit 1 is bikeProblemFlagLive, 2 changeOfPlansFlagLive, 4 otherFlagLive, 8 submitEnabledLive,
   * 0x10 a new view model and 0x20 a full rebind.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  @JvmField
  val mOtherClickListener: View.OnClickListener

  @JvmField
  val mBikeProblemClickListener: View.OnClickListener

  @JvmField
  val mBackClickListener: View.OnClickListener

  @JvmField
  val mChangeOfPlansClickListener: View.OnClickListener

  @JvmField
  val mSubmitClickListener: View.OnClickListener

  init {
    backButton.setTag(null)
    changeOfPlansCheckBox.setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    otherCheckBox.setTag(null)
    submitButton.setTag(null)
    bikeProblemCheckBox.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // The numbers are sourceId values for onClicked: 1 bike problem, 2 change of plans, 3 other, 4
    // back, 5 submit; creation order does not matter.
    mOtherClickListener = OnClickListener(this, 3)
    mBikeProblemClickListener = OnClickListener(this, 1)
    mBackClickListener = OnClickListener(this, 4)
    mChangeOfPlansClickListener = OnClickListener(this, 2)
    mSubmitClickListener = OnClickListener(this, 5)
    synchronized(this) {
      // 0x20 is inside every mask in executeBindings, so the first pass sets listeners, all check
      // states and the submit state.
      mDirtyFlags = 0x20L
    }
    requestRebind()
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
   * localFieldId is the slot from updateLiveDataRegistration; only fieldId 0 marks the matching
   * bit and returns true, and ids outside 0 to 3 return false.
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
      3 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
          }
          return true
        }
        return false
      }
      else -> return false
    }
  }

  /**
   * Only index 1 is accepted; it marks 0x10, which every LiveData mask includes, so all four flags
   * are reread and re-registered from the new view model.
   */
  public override fun setVariable(index: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when (index) {
      1 -> {
        this.mViewModel = variable as BikeSurveyResignViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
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
    var bikeProblemFlagLive: LiveData<Boolean>? = null
    var changeOfPlansFlagLive: LiveData<Boolean>? = null
    var otherFlagLive: LiveData<Boolean>? = null
    var submitEnabledLive: LiveData<Boolean>? = null
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel: BikeSurveyResignViewModel? = mViewModel
    var boxingBikeProblemFlagLive: Boolean? = null
    var boxingChangeOfPlansFlagLive: Boolean? = null
    var boxingOtherFlagLive: Boolean? = null
    var boxingSubmitEnabledLive: Boolean? = null
    var androidxDatabindingViewDataBindingSafeUnboxBikeProblemFlagLive: Boolean = false
    var androidxDatabindingViewDataBindingSafeUnboxChangeOfPlansFlagLive: Boolean = false
    var androidxDatabindingViewDataBindingSafeUnboxOtherFlagLive: Boolean = false
    var androidxDatabindingViewDataBindingSafeUnboxSubmitEnabledLive: Boolean = false
    // Each mask is one LiveData bit plus 0x10 and 0x20. Example: only otherFlagLive changed gives
    // flags 4, so only the 0x34 branch reads and rebinds the other checkbox.
    if ((dirtyFlags and 0x3fL) != 0L) {
      if ((dirtyFlags and 0x31L) != 0L) {
        if (viewModel != null) {
          bikeProblemFlagLive = viewModel.bikeProblemFlagLive
        }
        updateLiveDataRegistration(0, bikeProblemFlagLive)
        if (bikeProblemFlagLive != null) {
          boxingBikeProblemFlagLive = bikeProblemFlagLive.value
        }
        // safeUnbox turns a null value, or no view model, into false, leaving the box unticked.
        androidxDatabindingViewDataBindingSafeUnboxBikeProblemFlagLive = ViewDataBinding.safeUnbox(
          boxingBikeProblemFlagLive
        )
      }
      if ((dirtyFlags and 0x32L) != 0L) {
        if (viewModel != null) {
          changeOfPlansFlagLive = viewModel.changeOfPlansFlagLive
        }
        updateLiveDataRegistration(1, changeOfPlansFlagLive)
        if (changeOfPlansFlagLive != null) {
          boxingChangeOfPlansFlagLive = changeOfPlansFlagLive.value
        }
        androidxDatabindingViewDataBindingSafeUnboxChangeOfPlansFlagLive = ViewDataBinding.safeUnbox(
          boxingChangeOfPlansFlagLive
        )
      }
      if ((dirtyFlags and 0x34L) != 0L) {
        if (viewModel != null) {
          otherFlagLive = viewModel.otherFlagLive
        }
        updateLiveDataRegistration(2, otherFlagLive)
        if (otherFlagLive != null) {
          boxingOtherFlagLive = otherFlagLive.value
        }
        androidxDatabindingViewDataBindingSafeUnboxOtherFlagLive = ViewDataBinding.safeUnbox(
          boxingOtherFlagLive
        )
      }
      if ((dirtyFlags and 0x38L) != 0L) {
        if (viewModel != null) {
          submitEnabledLive = viewModel.submitEnabledLive
        }
        updateLiveDataRegistration(3, submitEnabledLive)
        if (submitEnabledLive != null) {
          boxingSubmitEnabledLive = submitEnabledLive.value
        }
        androidxDatabindingViewDataBindingSafeUnboxSubmitEnabledLive = ViewDataBinding.safeUnbox(
          boxingSubmitEnabledLive
        )
      }
    }
    // Listener fields are fixed in init, so they are attached only on a full rebind; the
    // checkboxes use plain click listeners while both buttons go through bindSingleClickListener.
    if ((dirtyFlags and 0x20L) != 0L) {
      CustomViewsBinding.bindSingleClickListener(this.backButton, this.mBackClickListener)
      this.changeOfPlansCheckBox.setOnClickListener(this.mChangeOfPlansClickListener)
      this.otherCheckBox.setOnClickListener(this.mOtherClickListener)
      CustomViewsBinding.bindSingleClickListener(this.submitButton, this.mSubmitClickListener)
      this.bikeProblemCheckBox.setOnClickListener(this.mBikeProblemClickListener)
    }
    // The ticked state shown always comes from the view model's LiveData, not from the checkbox
    // itself.
    if ((dirtyFlags and 0x32L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(
        this.changeOfPlansCheckBox,
        androidxDatabindingViewDataBindingSafeUnboxChangeOfPlansFlagLive
      )
    }
    if ((dirtyFlags and 0x34L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(
        this.otherCheckBox,
        androidxDatabindingViewDataBindingSafeUnboxOtherFlagLive
      )
    }
    if ((dirtyFlags and 0x38L) != 0L) {
      this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSubmitEnabledLive)
    }
    if ((dirtyFlags and 0x31L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(
        this.bikeProblemCheckBox,
        androidxDatabindingViewDataBindingSafeUnboxBikeProblemFlagLive
      )
    }
  }

  /**
   * Every branch does nothing while mViewModel is null.
   */
  override fun onClicked(sourceId: Int, callbackArg_0: View?) {
    val viewModel: BikeSurveyResignViewModel? = this.mViewModel
    when (sourceId) {
      // Ids 1 to 3 only pass the chosen reason to selectCancelReason; the resulting ticks arrive
      // back through the LiveData flags.
      1 -> {
        if (viewModel != null) {
          viewModel.selectCancelReason(RentalCancelFault.BIKE_PROBLEM)
        }
      }
      2 -> {
        if (viewModel != null) {
          viewModel.selectCancelReason(RentalCancelFault.CHANGE_OF_PLANS)
        }
      }
      3 -> {
        if (viewModel != null) {
          viewModel.selectCancelReason(RentalCancelFault.OTHER)
        }
      }
      4 -> {
        if (viewModel != null) {
          val dispatcher: NavigationDispatcher? = viewModel.dispatcher
          if (dispatcher != null) {
            dispatcher.navigateBack()
          }
        }
      }
      5 -> {
        if (viewModel != null) {
          // Comparing with true treats a null flag as not ticked; the list keeps the fixed order
          // bike problem, change of plans, other.
          val selectedReason: RentalCancelFault? =
            if (viewModel.bikeProblemFlagLive.value == true) RentalCancelFault.BIKE_PROBLEM else null
          val selectedReason_1: RentalCancelFault? =
            if (viewModel.changeOfPlansFlagLive.value == true) RentalCancelFault.CHANGE_OF_PLANS else null
          val selectedReason_2: RentalCancelFault? =
            if (viewModel.otherFlagLive.value == true) RentalCancelFault.OTHER else null
          val problemList: List<RentalCancelFault> = listOfNotNull(
            selectedReason,
            selectedReason_1,
            selectedReason_2
          )
          // Any list containing BIKE_PROBLEM goes to toReportBikeFault with the start date.
          // Anything else goes to toLordeTraPhoto with an empty fault list, including an
          // empty reason list when nothing is ticked. Example: change of plans and other ticked
          // gives [CHANGE_OF_PLANS, OTHER] and the damage report.
          if (problemList.contains(RentalCancelFault.BIKE_PROBLEM)) {
            viewModel.dispatcher.toReportBikeFault(
              viewModel.rentalId,
              viewModel.startDate,
              viewModel.bikeIcon,
              problemList
            )
          } else {
            viewModel.dispatcher.toLordeTraPhoto(
              viewModel.rentalId,
              viewModel.bikeIcon,
              problemList,
              emptyList(),
              ""
            )
          }
        }
      }
    }
  }

  companion object {
    @JvmField
    val sViewIndexes: SparseIntArray

    init {
      sViewIndexes = SparseIntArray()
      sViewIndexes.put(R.id.surveyPreRentalResignTitle, 6)
      sViewIndexes.put(R.id.surveyPreRentalResignContent, 7)
      sViewIndexes.put(R.id.resignAnnotationTitle, 8)
    }
  }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x20L }
        requestRebind()
    }
}
