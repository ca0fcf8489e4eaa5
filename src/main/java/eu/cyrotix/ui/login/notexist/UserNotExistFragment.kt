package eu.cyrotix.ui.login.notexist

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentUserNotExistBinding
import eu.cyrotix.ui.utils.BaseColor

/**
 * Shown when no account exists for the given login; the layout binds its button to the view
 * model's dispatcher.
 */
class UserNotExistFragment : BaseFragment<BaseViewModel, FragmentUserNotExistBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_user_not_exist
    override val themeColor = BaseColor.PRIMARY
}
