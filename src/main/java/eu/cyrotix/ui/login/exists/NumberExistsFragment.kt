package eu.cyrotix.ui.login.exists

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentPhoneExistsBinding
import eu.cyrotix.ui.utils.BaseColor

/**
 * Shown when the phone number given at registration already has an account; the layout binds its
 * button to the view model's dispatcher.
 */
class NumberExistsFragment : BaseFragment<BaseViewModel, FragmentPhoneExistsBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_phone_exists
    override val themeColor = BaseColor.PRIMARY
}
