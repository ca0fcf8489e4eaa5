/*
 * Binds the payment profile chooser dialog to its view model and turns a tap on the confirm button
 * into payment details. The binding watches three LiveData Booleans on the view model
 * (subscription empty, TPay available and debt option). It records each change as a bit in
 * dirtyFlags, and executeBindings then updates only the views tied to the bits that are set.
 * setVariable must supply the view model first: until it does, every value unboxes to false and
 * clicks do nothing. On a click, onClicked picks a PaymentDetails subtype from the product being
 * bought and the selected payment type, and stores it in the view model's mutablePaymentDetails.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.logEvent
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentMethod
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserViewModel
import eu.cyrotix.ui.profile.chooser.PaymentType

/**
 * The os array is indexed by the positions registered in viewsWithIds. The value 3 passed to the
 * superclass is the number of LiveData fields the binding observes, which matches local field ids
 * 0 to 2. The tab items are cast as nullable, so those slots may be empty.
 */
class DialogPaymentProfileChooserBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DialogPaymentProfileChooserBinding(
    component,
    view,
    3,
    os[16] as Barrier,
    os[18] as TextView,
    os[19] as TextView,
    os[14] as TabItem?,
    os[5] as ImageView,
    os[15] as TabItem?,
    os[25] as TextView,
    os[23] as Barrier,
    os[2] as TextView,
    os[1] as TextView,
    os[24] as RecyclerView,
    os[4] as TextView,
    os[3] as Button,
    os[22] as View,
    os[20] as TextView,
    os[17] as TextView,
    os[6] as TextView,
    os[21] as TextView,
    os[13] as TabItem?,
    os[10] as Group,
    os[7] as ImageView,
    os[8] as TextView,
    os[9] as View,
    os[12] as TabLayout,
    os[11] as FrameLayout
), OnClickListener.Listener {

    /**
     * Indices 0 to 4 do not appear in this map; the init block reads the root view and four views
     * from those slots.
     */
    companion object {
        // View ids mapped to their index in the bindings array
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.closeBtn, 5)
            viewsWithIds.put(R.id.prepaidPaymentTitle, 6)
            viewsWithIds.put(R.id.profileImage, 7)
            viewsWithIds.put(R.id.profileSelected, 8)
            viewsWithIds.put(R.id.profileSelectedDivider, 9)
            viewsWithIds.put(R.id.profileGroup, 10)
            viewsWithIds.put(R.id.profilesSelector, 11)
            viewsWithIds.put(R.id.profileTabs, 12)
            viewsWithIds.put(R.id.privateTab, 13)
            viewsWithIds.put(R.id.businessTab, 14)
            viewsWithIds.put(R.id.corpoTab, 15)
            viewsWithIds.put(R.id.barrier, 16)
            viewsWithIds.put(R.id.prepaidPaymentInfo, 17)
            viewsWithIds.put(R.id.bonusesLabel, 18)
            viewsWithIds.put(R.id.bonusesValue, 19)
            viewsWithIds.put(R.id.prepaidLabel, 20)
            viewsWithIds.put(R.id.prepaidValue, 21)
            viewsWithIds.put(R.id.prepaidDivider, 22)
            viewsWithIds.put(R.id.paymentBarrier, 23)
            viewsWithIds.put(R.id.paymentSelector, 24)
            viewsWithIds.put(R.id.paymentAgreement, 25)
        }
    }

    /**
     * The bits mean: 1 subscriptionEmpty, 2 tPayAvailable, 4 hasDebtOption, 8 viewModel replaced,
     * 16 full rebind. The initial -1 sets every bit until init narrows the value to 16.
     */
    var dirtyFlags: Long = -1

    val clickListener: View.OnClickListener

    /**
     * mapBindings fills 26 slots, which covers the highest index in viewsWithIds (25) plus slot 0.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 26, null, viewsWithIds)
    )

    /**
     * Setting bit 16 makes the first pass attach the click listener and run all three LiveData
     * sections, because masks 25, 26 and 28 each contain 16. requestRebind then schedules that
     * pass.
     */
    init {
        (os[0] as ScrollView).tag = null
        this.priceText.tag = null
        this.nameText.tag = null
        this.footerText.tag = null
        this.confirmButton.tag = null
        view.setTag(R.id.dataBinding, this)
        clickListener = OnClickListener(this, 1)
        // The lock is needed because LiveData callbacks and setVariable also write dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 16
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var flags: Long
        var debtVisibility = 0
        val tPayVisibility: Int
        val text: String?
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 31 is the union of all five bits, so a pass with no bit set skips every read.
        if (flags and 31 != 0L) {
            // 25 = 16|8|1. This section runs on the first pass, after a new view model, or when
            // subscriptionEmpty changes. updateLiveDataRegistration(0, ...) points local field 0
            // at the current LiveData, so its later changes reach onFieldChange with id 0.
            if (flags and 25 != 0L) {
                val subscriptionEmpty = if (viewModel != null) viewModel.subscriptionEmpty else null
                updateLiveDataRegistration(0, subscriptionEmpty)
                // safeUnbox turns a null LiveData or a null value into false. Example: with no
                // view model the button gets the prepaid_buy_and_pay label; with a value of true
                // it gets the add-card label.
                val isSubscriptionEmpty = ViewDataBinding.safeUnbox(subscriptionEmpty?.value)
                if (flags and 25 != 0L) {
                    flags = if (isSubscriptionEmpty) flags or 64 else flags or 32
                }
                val string = if (isSubscriptionEmpty) R.string.checkout_add_card_data_button_label else R.string.prepaid_buy_and_pay
                text = this.confirmButton.resources.getString(string)
            } else {
                text = null
            }
            // 26 = 16|8|2. The TPay availability value is converted to a visibility through
            // Converters.goneIfFalse.
            if (flags and 26 != 0L) {
                val tPayAvailable = if (viewModel != null) viewModel.tPayAvailable else null
                updateLiveDataRegistration(1, tPayAvailable)
                tPayVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(tPayAvailable?.value))
            } else {
                tPayVisibility = 0
            }
            // 28 = 16|8|4. When this mask is clear, debtVisibility keeps 0, but footerText is then
            // not written either.
            if (flags and 28 != 0L) {
                val hasDebtOption = if (viewModel != null) viewModel.mutableHasDebtOption else null
                updateLiveDataRegistration(2, hasDebtOption)
                debtVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(hasDebtOption?.value))
            }
        } else {
            tPayVisibility = 0
            text = null
        }
        // Each view is written only under the same mask that computed its value, so an unrelated
        // change leaves it untouched.
        if (flags and 26 != 0L) {
            this.priceText.visibility = tPayVisibility
            this.nameText.visibility = tPayVisibility
        }
        if (flags and 28 != 0L) {
            this.footerText.visibility = debtVisibility
        }
        // Bit 16 alone triggers this, so the listener is attached only on the first pass or after
        // invalidateAll.
        if (flags and 16 != 0L) {
            CustomViewsBinding.bindSingleClickListener(this.confirmButton, this.clickListener)
        }
        if (flags and 25 != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, text)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration. Returning true tells the
     * library that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeViewModelSubscriptionEmpty((any as LiveData<Boolean>?), fieldId)
            }
            1 -> {
                onChangeViewModelTPayAvailable((any as LiveData<Boolean>?), fieldId)
            }
            2 -> {
                onChangeViewModelHasDebtOption((any as LiveData<Boolean>?), fieldId)
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeViewModelSubscriptionEmpty(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        // Only field id 0, the library's whole-object change id, marks the value dirty; any other
        // id is ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        return true
    }

    private fun onChangeViewModelTPayAvailable(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        return true
    }

    private fun onChangeViewModelHasDebtOption(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        return true
    }

    /**
     * Only variable id 1, the view model, is accepted; any other id returns false. Bit 8 makes the
     * next pass re-read and re-register all three LiveData values against the new view model.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        if (1 != variableId) {
            return false
        }
        this.viewModel = obj as PaymentProfileChooserViewModel?
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        notifyPropertyChanged(1)
        requestRebind()
        return true
    }

    /**
     * With no view model a click does nothing. When the subscription is empty, the click opens the
     * subscription dialog and posts no payment details. Otherwise each product branch builds its
     * details, and a missing profile id falls back to an empty id.
     */
    override fun onClicked(sourceId: Int, view: View?) {
        viewModel?.let { vm ->
            vm.trackEvent("u_begin_checkout_payment")
            if (vm.mutableSubscriptionEmpty.value == true) {
                vm.dispatcher.showSubscriptionDialog()
                return
            }
            var paymentDetails: PaymentDetails? = null
            when (vm.getProduct()) {
                is ProductToBuy.Prepaid -> {
                    // A Prepaid purchase with neither TPay nor a card selected leaves
                    // paymentDetails null, and that null is still posted at the end.
                    if (vm.mutableSelectedPaymentType.value == PaymentType.TPay) {
                        val profileId = vm.selectedProfile.value?.id ?: ""
                        val prepaidId = (vm.getProduct() as ProductToBuy.Prepaid).prepaidId
                        paymentDetails = PaymentDetails.TPayPrepaid(profileId, prepaidId)
                    } else {
                        // This keeps the selection only when it is a Card, so that its
                        // paymentProfileId can be read.
                        val selected = vm.mutableSelectedPaymentType.value.let { if (it is PaymentType.Card)  it else null}
                        if (selected != null) {
                            val profileId = vm.selectedProfile.value?.id ?: ""
                            val prepaidId = (vm.getProduct() as ProductToBuy.Prepaid).prepaidId
                            val paymentMethodId = selected.paymentProfileId
                            paymentDetails = PaymentDetails.Prepaid(profileId, prepaidId, paymentMethodId)
                        }
                    }
                }
                is ProductToBuy.PrepaidOnlyTPay -> {
                    val profileId = vm.selectedProfile.value?.id ?: ""
                    val prepaidId = (vm.getProduct() as ProductToBuy.PrepaidOnlyTPay).prepaidId
                    paymentDetails = PaymentDetails.TPayPrepaid(profileId, prepaidId)
                }
                ProductToBuy.Subscription -> {
                    val profileId = vm.selectedProfile.value?.id ?: ""
                    val paymentMethodId = vm.mutableSelectedPaymentType.value.let { if (it is PaymentType.Card)  it else null}?.paymentProfileId ?: ""
                    // recurring is true only for TPay; a card selection supplies the method id,
                    // and any other selection gives an empty id.
                    val recurring = vm.mutableSelectedPaymentType.value is PaymentType.TPay
                    paymentDetails = PaymentDetails.Subscription(profileId, paymentMethodId, recurring)
                }
                is ProductToBuy.Bundle -> {
                    vm.analytics.logEvent("bundle_checkout_click_purchase") {
                        param("item_name", (vm.getProduct() as ProductToBuy.Bundle).name)
                        // amount is divided by 100 before logging. Example: 1999 is logged as
                        // "19.99".
                        param("value", (vm.amount / 100F).toString())
                    }

                    val versionId = (vm.getProduct() as ProductToBuy.Bundle).versionId
                    val profileId = vm.selectedProfile.value?.id ?: ""
                    val paymentMethodId = vm.mutableSelectedPaymentType.value.let { if (it is PaymentType.Card)  it else null }?.paymentProfileId ?: ""
                    // Any selection other than TPay, including a card or null, maps to ESPAGO.
                    val paymentMethod = if (vm.mutableSelectedPaymentType.value == PaymentType.TPay) PaymentMethod.TPAY else PaymentMethod.ESPAGO
                    paymentDetails = PaymentDetails.Bundle(versionId, profileId, paymentMethodId, paymentMethod)
                }
                is ProductToBuy.Debt -> {
                    // Example: an amount of 2500 becomes 25.0. Unlike the other branches,
                    // paymentMethodId stays null here when no card is selected.
                    val amount = vm.amount.toFloat() / 100
                    val recurring = vm.mutableSelectedPaymentType.value == PaymentType.TPay
                    val debtId = (vm.getProduct() as ProductToBuy.Debt).documentId
                    val paymentMethodId = vm.mutableSelectedPaymentType.value.let { if (it is PaymentType.Card)  it else null}?.paymentProfileId
                    val documentType = (vm.getProduct() as ProductToBuy.Debt).documentType
                    paymentDetails = PaymentDetails.Debt(amount, recurring, debtId, paymentMethodId, documentType)
                }
                ProductToBuy.Rental -> {
                    paymentDetails =
                        vm.selectedProfile.value?.let {
                            // A corporation profile passes the corporationId of a Corporation
                            // selection; any other profile passes a card's paymentProfileId.
                            // Either value is null when the selection has a different type, and
                            // with no selected profile the whole result is null.
                            if(it.type == ProfileType.CORPORATION){
                                PaymentDetails.Rental(it.id ?: "", it.type, vm.selectedPaymentType.value.let{ if (it is PaymentType.Corporation) it else null }?.corporationId)
                            } else{
                                PaymentDetails.Rental(it.id ?: "", it.type, vm.selectedPaymentType.value.let{ if (it is PaymentType.Card) it else null }?.paymentProfileId)
                            }
                        }
                }
                ProductToBuy.Reservation -> {
                    paymentDetails =
                        vm.selectedProfile.value?.let {
                            // The same rules as Rental apply here: the id comes from a Corporation
                            // selection for a corporation profile, otherwise from a card
                            // selection, and with no profile the result is null.
                            if(it.type == ProfileType.CORPORATION){
                                PaymentDetails.Reservation(it.id ?: "", it.type, vm.selectedPaymentType.value.let{ if (it is PaymentType.Corporation) it else null }?.corporationId)
                            } else{
                                PaymentDetails.Reservation(it.id ?: "", it.type, vm.selectedPaymentType.value.let{ if (it is PaymentType.Card) it else null }?.paymentProfileId)
                            }
                        }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // setValue must run on the main thread, which holds for click callbacks.
            vm.mutablePaymentDetails.setValue(paymentDetails)
        }
    }

    /**
     * Any pending bits are dropped, but bit 16 alone re-runs every section on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 16L }
        requestRebind()
    }
}
