/*
 * Binds the payment profile chooser view model's LiveData values into the dialog, with the kind
 * number picking the value this observer handles and the views it updates. Kind 0 closes the
 * dialog and passes the chosen PaymentDetails back as a fragment result under
 * "PAYMENT_PROFILE_CHOOSER". The other kinds set tab visibility, the prepaid and bonus rows, the
 * price, the hint text and the payment type adapter, through dialog.binding or typesAdapter. Kinds
 * 4 and 6 both re-check the prepaid divider against the current label visibility, so their updates
 * can arrive in either order. Casts are unchecked, so each kind must observe a value of the
 * matching type.
 */
package s5

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.menu.profileTypeToCode
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialog
import eu.cyrotix.ui.profile.chooser.PaymentType
import eu.cyrotix.ui.utils.formatCurrency

class PaymentChooserObserver(val dialog: PaymentProfileChooserDialog, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A null emission is ignored, so only a non-null PaymentDetails closes the dialog
                // and delivers the result.
                val details = o as PaymentDetails?
                if (details != null) {
                    dialog.dismiss()
                    dialog.setFragmentResult("PAYMENT_PROFILE_CHOOSER", bundleOf("PAYMENT_PROFILE" to details))
                }
            }
            1 -> {
                val processing = o as Boolean
                // Only true changes the views. A later false does not make the hidden views
                // visible again.
                if (processing) {
                    val b = dialog.binding
                    b.phoneText.text = dialog.getString(R.string.checkout_add_card_title)
                    b.profileGroup.visibility = View.GONE
                    b.profilesSelector.visibility = View.GONE
                    b.paymentAgreement.visibility = View.GONE
                }
            }
            2 -> {
                val types = o as List<ProfileType>
                // The tab at index 2 shows only when CORPORATION is offered, and the tab at index
                // 1 only when BUSINESS is offered. Tab 0 is never hidden here.
                val t2 = dialog.binding.tabs.getTabAt(2)
                t2?.view?.setVisible(types.contains(ProfileType.CORPORATION))
                val t1 = dialog.binding.tabs.getTabAt(1)
                t1?.view?.setVisible(types.contains(ProfileType.BUSINESS))
            }
            3 -> {
                val types = o as List<PaymentType>
                // If the adapter does not exist yet, the list is dropped. The selection resets to
                // the first type, or to null when the list is empty.
                dialog.typesAdapter?.let {
                    it.items = types
                    it.selectedType = types.firstOrNull()
                    it.notifyDataSetChanged()
                }
            }
            4 -> {
                val amount = o as Long
                val b = dialog.binding
                // An amount of 0 or less hides both bonus views, but the text is still formatted.
                b.bonusesValue.setVisible(amount > 0L)
                b.bonusesLabel.setVisible(amount > 0L)
                b.bonusesValue.text = dialog.requireContext().formatCurrency(amount)
                // the divider stays while the bonuses or the prepaid label is not gone
                b.prepaidDivider.setVisible(
                    b.bonusesLabel.visibility != View.GONE || b.prepaidLabel.visibility != View.GONE
                )
            }
            5 -> {
                val isVisible = o as Boolean
                val b = dialog.binding
                // This switches all five balance views together. It overrides the amount-based
                // visibility from kinds 4 and 6 until they emit again.
                b.prepaidDivider.setVisible(isVisible)
                b.prepaidLabel.setVisible(isVisible)
                b.prepaidValue.setVisible(isVisible)
                b.bonusesLabel.setVisible(isVisible)
                b.bonusesValue.setVisible(isVisible)
            }
            6 -> {
                val amount = o as Long
                val b = dialog.binding
                b.prepaidLabel.setVisible(amount > 0L)
                b.prepaidValue.setVisible(amount > 0L)
                b.prepaidValue.text = dialog.requireContext().formatCurrency(amount)
                // The same divider rule as in kind 4 runs after the prepaid label has changed, so
                // it sees the new state.
                b.prepaidDivider.setVisible(
                    b.bonusesLabel.visibility != View.GONE || b.prepaidLabel.visibility != View.GONE
                )
            }
            7 -> {
                val type = o as ProfileType
                val b = dialog.binding
                // The result of profileTypeToCode is used as the tab index. If there is no tab at
                // that index, no tab is selected, but the hint is still set.
                val index = type.profileTypeToCode()
                b.tabs.getTabAt(index)?.select()
                // This when has no else branch, so it compiles only while PRIVATE, BUSINESS and
                // CORPORATION cover every ProfileType.
                b.hintText.text = when (type) {
                    ProfileType.BUSINESS -> dialog.getString(R.string.menu_business)
                    ProfileType.PRIVATE -> dialog.getString(R.string.menu_private)
                    ProfileType.CORPORATION -> dialog.getString(R.string.menu_corporation_tab)
                }
            }
            8 -> {
                val amount = o as Long
                dialog.binding.priceText.text = dialog.requireContext().formatCurrency(amount)
            }
            9 -> {
                // Unlike kind 3, this does not call notifyDataSetChanged.
                val type = o as PaymentType?
                dialog.typesAdapter?.selectedType = type
            }

            else -> {
                // Any kind outside 0–9 lands here. The profile group and the profile selector are
                // always shown opposite to each other.
                val isVisible = o as Boolean
                val b = dialog.binding
                b.profileGroup.setVisible(!isVisible)
                b.profilesSelector.setVisible(isVisible)
            }
        }
    }

}
