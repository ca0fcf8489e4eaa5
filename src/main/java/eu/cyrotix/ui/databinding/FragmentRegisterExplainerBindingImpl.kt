/*
 * Binds the registration explainer layout to a RegisterExplainerViewModel and turns the single
 * button press into navigation to the next registration step. init creates one click callback with
 * id 1, and executeBindings attaches it through CustomViewsBinding.bindSingleClickListener on a
 * full rebind. The callback reads mViewModel and its registration status at click time, so
 * replacing the view model sets bit 1 but the button needs no rebinding. No live data is observed,
 * so onFieldChange never reports a change.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.registration.explainer.RegisterExplainerViewModel

/**
 * Passes 0 observed fields to the base and casts slots 1 to 12 of the 13-slot array from
 * mapBindings into the base's view fields.
 */
class FragmentRegisterExplainerBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentRegisterExplainerBinding(component, view, 0,
        os[12] as TextView?, os[8] as TextView?, os[4] as TextView?, os[11] as TextView?, os[9] as TextView?, os[1] as Button?, os[3] as TextView?, os[10] as TextView?, os[2] as TextView?, os[6] as TextView?, os[7] as TextView?, os[5] as TextView?),
        OnClickListener.Listener {
    /**
     * Bit 1 marks a replaced view model and bit 2 a full rebind. init replaces the -1 start value
     * with 2.
     */
    var dirtyFlags = -1L
    val mCallback1: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

    init {
        (os[0] as LinearLayout).setTag(null)
        button.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The callback is created before requestRebind so that executeBindings finds it. Its 1
        // comes back to onClicked as the listener id.
        mCallback1 = OnClickListener(this, 1)
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // Only a full rebind reattaches the click. Bit 1 is ignored here because onClicked fetches
        // the model itself.
        if ((dirty and 2L) != 0L) {
            CustomViewsBinding.bindSingleClickListener(button, mCallback1)
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Any id other than 1 returns false, meaning the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        var variableSet = true
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            mViewModel = variable as RegisterExplainerViewModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The listener id goes unchecked because only one callback exists. With no view model, a click
     * does nothing.
     */
    override fun onClicked(clickListener: Int, view: View) {

                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val viewModelRegistrationStatus: RegistrationStatus = ViewModel.registrationStatus
                    val dispatcher = ViewModel.dispatcher
                    // Continue with the next unfinished registration step
                    when (viewModelRegistrationStatus.registrationStep) {
                        RegistrationStep.EMAIL_CONFIRMATION -> dispatcher.toEmailConfirmation("", false)
                        RegistrationStep.EMAIL -> dispatcher.toRegisterEmail(false, false)
                        RegistrationStep.BASIC_DATA -> dispatcher.toRegisterCustomerData(false)
                        RegistrationStep.DOCUMENTS -> dispatcher.toDrivingLicenceCountry(VerificationType.REGULAR, true, false)
                        // MORE_PHOTOS_REQUESTED goes to the same REGULAR verification as DOCUMENTS, but
                        // passes false as the extra argument.
                        RegistrationStep.MORE_PHOTOS_REQUESTED -> dispatcher.toDrivingLicenceCountry(VerificationType.REGULAR, false, false)
                        RegistrationStep.PAYMENT -> dispatcher.toRegisterPayments(false)
                        RegistrationStep.AGREEMENTS -> dispatcher.toRegisterAgreements(false, false)
                        RegistrationStep.MIGRATION_REQUIRED -> dispatcher.toStartMigration()
                        else -> {
                        }
                    }
                }

    }

    companion object {
        /**
         * Slots 2 to 12 come from these ids, and slots 0 and 1 are the root and the button, 13 in
         * all as passed to mapBindings.
         */
        val sViewsWithIds: SparseIntArray? = {
            val _sViewsWithIds = SparseIntArray()
            _sViewsWithIds.put(R.id.registerExplainerTitle, 2)
            _sViewsWithIds.put(R.id.oneLabel, 3)
            _sViewsWithIds.put(R.id.fillDataInfo, 4)
            _sViewsWithIds.put(R.id.twoLabel, 5)
            _sViewsWithIds.put(R.id.safetyInfo, 6)
            _sViewsWithIds.put(R.id.threeLabel, 7)
            _sViewsWithIds.put(R.id.drivingLicenceInfo, 8)
            _sViewsWithIds.put(R.id.fourLabel, 9)
            _sViewsWithIds.put(R.id.paymentCardInfo, 10)
            _sViewsWithIds.put(R.id.fiveLabel, 11)
            _sViewsWithIds.put(R.id.confirmEmailInfo, 12)
            _sViewsWithIds
        }()
    }

    /**
     * Resetting to bit 2 makes the next bind attach the click callback again.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }
}
