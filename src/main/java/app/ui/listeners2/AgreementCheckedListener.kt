/*
 * Keeps an adapter's set of checked agreement ids in step with a checkbox. Checking adds the bound
 * agreement's id, unchecking removes it, and either way that adapter's change callback fires. One
 * class serves two adapter types through a tag set only by the public constructors.
 */
package app.ui.listeners2

import android.widget.CompoundButton
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsAdapter
import eu.cyrotix.ui.settings.agreements.AgreementsAdapter

class AgreementCheckedListener private constructor(val index: Int, val adapter: Any, val agreement: Agreement) : CompoundButton.OnCheckedChangeListener {

    constructor(adapter: RegisterAgreementsAdapter, agreement: Agreement) : this(0, adapter, agreement)

    constructor(adapter: AgreementsAdapter, agreement: Agreement) : this(1, adapter, agreement)

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Tag 0 comes only from the RegisterAgreementsAdapter constructor, so the cast below
        // matches it; any other tag is treated as an AgreementsAdapter.
        when (index) {
            0 -> {
                val registerAdapter = adapter as RegisterAgreementsAdapter
                if (isChecked) {
                    registerAdapter.acceptedIds.add(agreement.id)
                } else {
                    registerAdapter.acceptedIds.remove(agreement.id)
                }
                registerAdapter.onAgreementChange.invoke()
            }
            else -> {
                val agreementsAdapter = adapter as AgreementsAdapter
                if (isChecked) {
                    agreementsAdapter.selectedIds.add(agreement.id)
                } else {
                    agreementsAdapter.selectedIds.remove(agreement.id)
                }
                agreementsAdapter.onAgreementChange.invoke()
            }
        }
    }
}
