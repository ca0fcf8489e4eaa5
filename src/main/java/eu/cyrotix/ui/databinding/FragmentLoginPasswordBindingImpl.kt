/*
 * Binds the password login screen to a LoginPasswordViewModel with two-way password text: the
 * password LiveData fills passwordInput, and edits flow back through an InverseBindingListener.
 * The canLogin LiveData enables the submit button, and two click listeners start the password
 * reset flow or the login. Change callbacks and setVariable set bits in dirtyFlags, and
 * executeBindings consumes them group by group.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.login.password.LoginPasswordViewModel

/**
 * Passes 2 as the number of observed LiveData fields: password at local id 0 and canLogin at local
 * id 1.
 */
class FragmentLoginPasswordBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentLoginPasswordBinding(
    bindingComponent, root, 2,
    bindings[2] as TextView?, bindings[7] as TextView?, bindings[1] as TextInputEditText?, bindings[5] as TextView?,
    bindings[6] as TextInputLayout?, bindings[4] as TextView?, bindings[3] as Button?
),
    OnClickListener.Listener {

    /**
     * mapBindings fills 8 slots: 0-3 are tagged views and 4-7 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    // Writes the typed password back into the view model.
    @JvmField
    var loginPasswordPasswordInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change once the first pass has attached the watcher, and does nothing
        // when the view model or its password LiveData is null. Setting the value marks bit 0 and
        // rebinds the same text into passwordInput, and TextViewBindingAdapter.setText leaves
        // unchanged text alone, which ends that loop.
        override fun onChange() {
            val password = TextViewBindingAdapter.getTextString(this@FragmentLoginPasswordBindingImpl.passwordInput)
            val vm = this@FragmentLoginPasswordBindingImpl.mViewModel
            if (vm != null) {
                val passwordLive: MutableLiveData<String>? = vm.password
                if (passwordLive != null) {
                    passwordLive.value = password
                }
            }
        }
    }

    // Bits 0-1: view model LiveData fields, bit 2: view model, bit 3: initial binding.
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * The reset listener reports number 1 and the submit listener reports 2 to onClicked.
     */
    @JvmField
    val resetPasswordClickListener: View.OnClickListener
    @JvmField
    val submitClickListener: View.OnClickListener

    init {
        this.loginPasswordReset.tag = null
        this.passwordInput.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.submitButton.tag = null

        root.setTag(R.id.dataBinding, this)

        resetPasswordClickListener = OnClickListener(this, 1)

        submitClickListener = OnClickListener(this, 2)

        // Sets bit 3 alone, which both group masks include, so the first pass binds everything.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }

        requestRebind()
    }

    /**
     * Local id 0 is the password LiveData and 1 is canLogin, matching the
     * updateLiveDataRegistration calls in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangePassword(data as MutableLiveData<*>?, fieldId)
            1 -> onChangeCanLogin(data as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0 counts as a change, and bit 0 drives the password text group (mask 13).
     */
    private fun onChangePassword(data: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        return true
    }

    /**
     * Bit 1 drives the submit button's enabled state (mask 14).
     */
    private fun onChangeCanLogin(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        return true
    }

    /**
     * Only variable id 1 is accepted. Bit 2 is in both group masks, so a new view model
     * re-registers both sources and rebinds the text and the enabled state.
     */
    override fun setVariable(variableId: Int, data: Any?): Boolean {
        if (1 != variableId) {
            return false
        }
        this.mViewModel = data as LoginPasswordViewModel?
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
        return true
    }

    public override fun executeBindings() {
        val viewModelPasswordValue: String?
        val viewModelCanLoginLiveValue: Boolean
        // Snapshots and clears under the lock, so changes made during the pass are kept for the
        // next one.
        val currentDirtyFlags: Long = synchronized(this) {
            val currentDirtyFlags: Long = this.dirtyFlags
            this.dirtyFlags = 0
            currentDirtyFlags
        }
        val viewModel = this.mViewModel
        // The masks are 13 = 8 + 4 + 1 and 14 = 8 + 4 + 2. A canLogin change alone gives flags 2,
        // which passes 14 but not 13, so only the button is updated.
        if ((15L and currentDirtyFlags) != 0L) {
            if ((13L and currentDirtyFlags) != 0L) {
                val passwordLive: MutableLiveData<String>? = viewModel?.password
                updateLiveDataRegistration(0, passwordLive)
                viewModelPasswordValue = passwordLive?.value
            } else {
                viewModelPasswordValue = null
            }
            if ((14L and currentDirtyFlags) != 0L) {
                val canLoginLive: LiveData<Boolean>? = viewModel?.canLogin
                updateLiveDataRegistration(1, canLoginLive)
                // safeUnbox turns a null canLogin into false, which leaves the button disabled.
                viewModelCanLoginLiveValue = ViewDataBinding.safeUnbox(canLoginLive?.value)
            } else {
                viewModelCanLoginLiveValue = false
            }
        } else {
            viewModelCanLoginLiveValue = false
            viewModelPasswordValue = null
        }
        // First-pass setup: the reset view and the submit button get their listeners, and the text
        // watcher gets only the inverse listener, with no before, on or after callbacks.
        if ((currentDirtyFlags and 8L) != 0L) {
            val view = this.loginPasswordReset
            CustomViewsBinding.bindSingleClickListener(view, this.resetPasswordClickListener)
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, this.loginPasswordPasswordInputandroidTextAttrChanged)
            CustomViewsBinding.bindSingleClickListener(this.submitButton, this.submitClickListener)
        }
        if ((currentDirtyFlags and 13L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue)
        }
        if ((currentDirtyFlags and 14L) != 0L) {
            this.submitButton.isEnabled = viewModelCanLoginLiveValue
        }
    }

    /**
     * Number 1 logs the reset click event and passes login and isoCode to the dispatcher's
     * toPasswordCode. Number 2 calls onLoginClick. Without a view model a click does nothing.
     */
    override fun onClicked(sourceView: Int, clickedView: View?) {
        if (sourceView != 1) {
            if (sourceView == 2) {
                val vm = this.mViewModel
                if (vm != null) {
                    vm.onLoginClick()
                }
            }
        } else {
            val vm = this.mViewModel
            if (vm != null) {
                vm.analytics.logEvent("click_password_reset", null)
                vm.dispatcher.toPasswordCode(vm.login, vm.isoCode)
            }
        }
    }

    /**
     * These views have ids but no binding expressions, and are placed in slots 4-7.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.loginPasswordTitle, 4)
            put(R.id.loginPasswordInfo, 5)
            put(R.id.loginPasswordLayout, 6)
            put(R.id.incorrectPasswordInfo, 7)
        }
    }
}
