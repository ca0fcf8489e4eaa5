/*
 * Shows the privacy screen and colors its agreements text and delete icon from the view model's
 * boolean status. observeViewModel passes status changes to an ObserverDispatcher, onViewCreated
 * applies the value already held, and navigateHome posts a result before returning to the map.
 */
package eu.cyrotix.ui.privacy

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentPrivacyBinding
import eu.cyrotix.ui.utils.BaseColor
import app.observers.ObserverDispatcher

class PrivacyFragment : BaseFragment<PrivacyViewModel, FragmentPrivacyBinding>(PrivacyViewModel::class) {

    override val layoutId: Int = R.layout.fragment_privacy
    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black

    override fun observeViewModel() {
        viewModel.status.observe(this, ObserverDispatcher(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the current status so the colors match it as soon as the view exists. When
        // status is null the layout's own colors stay.
        viewModel.status.value?.let { applyStateColors(it) }
    }

    override fun navigateHome() {
        // The empty POP_TO_MAP result is posted before going back to the map, so a listener on
        // that key is told this screen was closed.
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }

    /**
     * True gives textPrimary text and a colorPrimary icon tint, while false gives neutral400 to
     * both. It reads binding and calls requireContext, so it needs a created view and an attached
     * fragment.
     */
    fun applyStateColors(selected: Boolean) {
        binding.agreementsText.setTextColor(
            requireContext().resolveThemeAttribute(
                if (selected) R.attr.textPrimary else R.attr.neutral400
            )
        )
        binding.deleteIcon.imageTintList = ColorStateList.valueOf(
            requireContext().resolveThemeAttribute(
                if (selected) R.attr.colorPrimary else R.attr.neutral400
            )
        )
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
