/*
 * Serves as a single RxJava Consumer for two outcomes in phone registration, chosen by callbackId.
 * Id 0 treats the value as a list of countries. Any other id treats it as a Throwable. Both casts
 * are unchecked, so a value of another type throws.
 */
package app.registration.phone

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.ui.registration.phone.RegisterPhoneOnNextClickAction
import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel
import io.reactivex.functions.Consumer

class RegisterPhoneCallback(
    val viewModel: RegisterPhoneViewModel,
    val callbackId: Int
) : Consumer<Any> {

    override fun accept(t: Any?) {
        when (this.callbackId) {
            0 -> {
                (t as List<Any>).let {
                    this@RegisterPhoneCallback.viewModel.apply {
                        // The first Country whose code is "PL" is selected, or null when none
                        // matches.
                        mutableSelectedCountry.setValue(it.firstOrNull { country -> (country as Country).code == "PL" } as Country?)
                    }
                }
            }
            else -> {
                (t as Throwable).let {
                    this@RegisterPhoneCallback.viewModel.apply {
                        // Refreshing is cleared before the error is logged and shown; the retry
                        // action wraps the same view model.
                        refreshing.setValue(false)
                        analytics.logSignUpError(it)
                        showError(it, RegisterPhoneOnNextClickAction(this@RegisterPhoneCallback.viewModel), null)
                    }
                }
            }
        }
    }
}
