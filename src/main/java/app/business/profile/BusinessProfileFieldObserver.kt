/*
 * Reacts to LiveData changes on the business profile fragment, and kind decides the handling. Kind
 * 0 passes a profile id back through the fragment result API. Any other kind reads the value as a
 * Boolean and toggles the error text and the stroke color of eighthInputLayout.
 */
package app.business.profile

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.profile.business.BusinessProfileFragment

class BusinessProfileFieldObserver(
    val fragment: BusinessProfileFragment,
    val kind: Int
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                val id = t as String

                // Empty ids are skipped, so no result is sent until an id exists. A listener for
                // "BUSINESS_PROFILE_RESULT" finds the id under "BUSINESS_PROFILE_ID".
                if (id.isNotEmpty()) {
                    fragment.setFragmentResult("BUSINESS_PROFILE_RESULT", bundleOf("BUSINESS_PROFILE_ID" to id))
                }
            }

            else -> {
                val show = t as Boolean

                val binding = fragment.binding
                // True hides the error text and uses the normal stroke. False shows the error text
                // and the error stroke.
                if (show) {
                    binding.errorText.hide()
                    binding.eighthInputLayout.setBoxStrokeColorStateList(
                        ContextCompat.getColorStateList(
                            fragment.requireContext(),
                            R.color.color_edit_text_stroke
                        )!!
                    )
                } else {
                    binding.errorText.show()
                    binding.eighthInputLayout.setBoxStrokeColorStateList(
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
