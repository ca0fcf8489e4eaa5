/*
 * Asks the user whether to add a card for a profile. Accepting opens the default-card flow through
 * the navigation dispatcher, and declining pops the back stack to the destination given by
 * popUpTo. Both read args, which parses the arguments bundle again on each access and throws if
 * the bundle is missing or incomplete.
 */
package eu.cyrotix.ui.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentAskForAddCardBinding
import eu.cyrotix.ui.utils.BaseColor

class AskForAddCardFragment : BaseFragment<BaseViewModel, FragmentAskForAddCardBinding>(
    BaseViewModel::class
) {

    override val layoutId: Int = R.layout.fragment_ask_for_add_card
    override val themeColor: BaseColor = BaseColor.WHITE

    private val args: AskForAddCardFragmentArgs
        get() = AskForAddCardFragmentArgs.fromBundle(requireArguments())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptButton.setOnSafeClickListener {
            viewModel.dispatcher.toSetDefaultCard(
                args.popUpTo,
                true,
                args.profileId,
                "",
                true
            )
        }

        binding.declineButton.setOnSafeClickListener {
            // false keeps the popUpTo destination itself on the stack and removes only what lies
            // above it.
            findNavController().popBackStack(args.popUpTo, false)
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
