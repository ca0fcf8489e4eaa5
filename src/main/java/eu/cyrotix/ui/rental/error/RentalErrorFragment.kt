/*
 * Shows the rental error pages as a swipeable pager with dot indicators, and offers three actions:
 * close, call for help, or retry. The failure codes and the operation that failed arrive as
 * navigation arguments. onCreate turns the codes into adapter items, and onViewCreated attaches
 * the adapter and wires the buttons. Retry reports back to the previous screen through a fragment
 * result before the fragment pops itself off the back stack.
 */
package eu.cyrotix.ui.rental.error

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.tabs.TabLayoutMediator
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.RentalErrorCause
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentRentalEndingErrorBinding
import eu.cyrotix.ui.utils.BaseColor

class RentalErrorFragment :
    BaseFragment<BaseViewModel, FragmentRentalEndingErrorBinding>(BaseViewModel::class) {
    override val themeColor = BaseColor.PRIMARY

    override val layoutId = eu.cyrotix.ui.R.layout.fragment_rental_ending_error

    private val adapter = RentalErrorAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the items are set before onViewCreated attaches the adapter. valueOf
        // throws IllegalArgumentException for any string that is not an exact constant name. For
        // example, ["GPS", "TRUNK"] gives two pages, and [] gives one UNKNOWN page.
        adapter.items = RentalErrorFragmentArgs.fromBundle(requireArguments())
            .errors
            .map { FailureCarCommandConditionType.valueOf(it) }
            .ifEmpty { listOf(FailureCarCommandConditionType.UNKNOWN) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.adapter = adapter
        binding.rentalErrorCloseBtn.setOnSafeClickListener { close() }
        binding.rentalErrorNeedHelpBtn.setOnSafeClickListener {
            // ACTION_DIAL opens the dialer with the number already filled in and leaves placing
            // the call to the user, so no call permission is needed.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", "+10000000000", null)
            )
            startActivity(intent)
        }
        binding.rentalErrorTryAgainBtn.setOnSafeClickListener {
            // The result is stored before close() so the listener for RENTAL_ERROR_RETRY receives
            // it once the previous destination resumes. Each cause sends exactly one flag naming
            // the action to repeat, and because the when is an expression it must cover every
            // RentalErrorCause value.
            setFragmentResult(
                "RENTAL_ERROR_RETRY",
                when (RentalErrorFragmentArgs.fromBundle(requireArguments()).errorCause) {
                    RentalErrorCause.LOCKING -> bundleOf("RENTAL_ERROR_LOCK_AGAIN" to true)
                    RentalErrorCause.UNLOCKING -> bundleOf("RENTAL_ERROR_UNLOCK_AGAIN" to true)
                    RentalErrorCause.ENDING -> bundleOf("RENTAL_ERROR_END_AGAIN" to true)
                }
            )
            close()
        }

        // The empty configuration leaves the tabs without text, so they act as page dots; attach
        // keeps the tab count and the selected tab in step with the pager.
        TabLayoutMediator(binding.dotsIndicator, binding.pager) { _, _ -> }.attach()
    }

    // Leaves the error screen.
    private fun close() {
        findNavController().popBackStack()
    }
}
