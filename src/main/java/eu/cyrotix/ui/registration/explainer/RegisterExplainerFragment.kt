/*
 * Shows the registration explainer and, in onCreate, copies the required registrationStatus
 * argument into RegisterExplainerViewModel, where it is a lateinit property.
 */
package eu.cyrotix.ui.registration.explainer

import android.os.Bundle
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterExplainerBinding
import eu.cyrotix.ui.utils.BaseColor

class RegisterExplainerFragment :
    BaseFragment<RegisterExplainerViewModel, FragmentRegisterExplainerBinding>(RegisterExplainerViewModel::class) {

    override val layoutId = R.layout.fragment_register_explainer
    override val themeColor = BaseColor.PRIMARY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads registrationStatus, or the view model throws
        // UninitializedPropertyAccessException.
        viewModel.registrationStatus =
            RegisterExplainerFragmentArgs.fromBundle(requireArguments()).registrationStatus
    }
}
