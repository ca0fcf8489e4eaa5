/*
 * A LiveData observer updates RegisterCustomerDataFragment's binding, with caseId choosing the
 * behaviour. Case 1 reacts to any String change by asking the header's parent to focus the header,
 * ignoring the value itself. Every other caseId expects a Boolean tax-number result. It toggles
 * the error info view and swaps the stroke colour of nineteenthLayout. The casts throw when the
 * delivered value has a different type.
 */
package app.registration

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataFragment

class RegisterCustomerDataFragmentObserver (
        val fragment: RegisterCustomerDataFragment,
        val caseId:Int,
) : Observer<Any?> {
    override fun onChanged(result: Any?) {

        when(caseId){
            1->{
                // The value is only type-checked: null passes, and the text itself is never used.
                result as String?

                fragment.binding.headerText.let {
                    // ViewParent.requestChildFocus with the header as both child and focused view.
                    // Scrolling parents use this to bring the header into view.
                    it.parent.requestChildFocus(
                            it,
                            it
                    )

                }
            }
            else->{
                // The cast is to a non-null Boolean, so a null emission throws here.
                result as Boolean
                fragment.binding.let {
                    // true means the tax number is valid, so the info hides and the normal stroke
                    // is used. When false, the info shows with the error stroke.
                    if (result) {
                        it.registerTaxNumberErrorInfo.hide()
                        // The !! throws if the colour state list cannot be resolved from the
                        // context.
                        it.nineteenthLayout.setBoxStrokeColorStateList(
                            ContextCompat.getColorStateList(
                                    fragment.requireContext(),
                                    R.color.color_edit_text_stroke
                            )!!
                        )
                    } else {
                        it.registerTaxNumberErrorInfo.show()
                        it.nineteenthLayout.setBoxStrokeColorStateList(
                            ContextCompat.getColorStateList(
                                    fragment.requireContext(),
                                    R.color.color_edit_text_stroke_error
                            )!!
                        )
                    }
                }
            }
        }

    }
}
