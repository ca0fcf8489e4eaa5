/*
 * Shows the email-taken screen: a fragment with its own layout and primary theme colour, backed by
 * the plain BaseViewModel and adding no behaviour.
 */
package eu.cyrotix.ui.registration.email.taken

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentEmailTakenBinding
import eu.cyrotix.ui.utils.BaseColor

class EmailTakenFragment : BaseFragment<BaseViewModel, FragmentEmailTakenBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_email_taken
    override val themeColor = BaseColor.PRIMARY
}
