/*
 * Shows the update screen on a white theme, using the plain BaseViewModel. Its update button is
 * wired to a ViewActionListener bound to this fragment, and pressing back finishes the hosting
 * activity instead of going back in navigation.
 */
package eu.cyrotix.ui.update

import android.os.Bundle
import android.view.View
import app.ui.clicks.ViewActionListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentUpdateBinding
import eu.cyrotix.ui.utils.BaseColor

class UpdateFragment : BaseFragment<BaseViewModel, FragmentUpdateBinding>(BaseViewModel::class) {

    override val themeColor = BaseColor.WHITE

    override val layoutId = R.layout.fragment_update

    @Suppress("DEPRECATION")
    override fun onBackPressed(): Boolean {
        // activity is null when the fragment is detached, and then back does nothing here.
        activity?.finish()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updateButton.setOnClickListener(ViewActionListener(this))
    }
}
