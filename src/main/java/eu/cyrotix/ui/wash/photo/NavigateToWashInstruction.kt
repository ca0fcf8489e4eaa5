/*
 * Pops the fragment's navigation back stack to the wash instruction destination, keeping that
 * destination, and returns whether the pop happened.
 */
package eu.cyrotix.ui.wash.photo

import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R

class NavigateToWashInstruction(private val fragment: WashReportPhotoFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.findNavController().popBackStack(R.id.washInstructionFragment, false)
    }
}
