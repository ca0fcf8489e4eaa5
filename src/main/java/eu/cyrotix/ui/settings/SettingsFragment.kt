/*
 * Shows the settings screen with the app version after the localized version label, and on going
 * home it posts an empty fragment result before returning to the map.
 */
package eu.cyrotix.ui.settings

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentSettingsBinding
import eu.cyrotix.ui.utils.BaseColor

class SettingsFragment :
    BaseFragment<SettingsViewModel, FragmentSettingsBinding>(SettingsViewModel::class) {


    override val layoutId: Int = R.layout.fragment_settings

    override val themeColor: BaseColor = BaseColor.PRIMARY

    override val closeIconRes: Int = R.drawable.ic_close_black


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appVersion comes from SettingsViewModel's constructor, and a space separates it from the
        // label.
        binding.item6Text.text =
            getString(R.string.menu_version) + " " + viewModel.appVersion

    }

    override fun navigateHome() {
        // An empty result under this key is posted before going back to the map.
        setFragmentResult("POP_TO_MAP", bundleOf())
        // This runs after the result is set, so a listener registered for that key can receive the
        // result once it is started.
        viewModel.dispatcher.popBackToMap()
    }
}
