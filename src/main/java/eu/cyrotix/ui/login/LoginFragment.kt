/*
 * Drives the phone login screen. It observes the view model's login state and country, rebuilds
 * the phone formatter whenever the country changes, and takes new country codes from a fragment
 * result. A pager of LoginSlide pages, linked to dot tabs, fades the slide texts when the page
 * changes. The spinner's layout listener is added in onResume and removed in onPause, so it only
 * runs while the screen is resumed.
 */
package eu.cyrotix.ui.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import app.ui.clicks.ViewActionListener
import com.google.android.material.tabs.TabLayoutMediator
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.ui.utils.PhoneFormatter
import eu.cyrotix.base.ui.utils.setEnabledState
import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.LoginSlide
import eu.cyrotix.ui.databinding.FragmentLoginBinding
import eu.cyrotix.ui.utils.BaseColor
import app.messaging.handlers.LambdaAdapter
import app.ui.listeners.ImeDoneListener
import login.LoginLayoutListener
import login.CountryObserver
import login.LoginObserver
import login.TextChangeAnimation

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>(LoginViewModel::class) {
    override val layoutId = R.layout.fragment_login
    override val themeColor: BaseColor = BaseColor.WHITE
    val slideAdapter = LoginSlideAdapter()
    var phoneFormatter = PhoneFormatter()
    /**
     * Lazy, so the same listener instance is added on resume and removed on pause; a fresh
     * instance would never be removed.
     */
    val updatePaddingListener = lazy { LoginLayoutListener(this) }

    override fun onBackPressed(): Boolean {
        // Closes the hosting activity but still returns the base class's answer.
        activity?.finish()
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.countrySpinner.viewTreeObserver.removeOnGlobalLayoutListener(updatePaddingListener.value)
    }

    override fun onResume() {
        super.onResume()
        binding.countrySpinner.viewTreeObserver.addOnGlobalLayoutListener(updatePaddingListener.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loginStateLive.observe(viewLifecycleOwner, LoginObserver(this))
        viewModel.countryLive.observe(viewLifecycleOwner, CountryObserver(this))
        // Applies an already known country at once, because LiveData only delivers to the observer
        // after the view lifecycle has started.
        viewModel.countryLive.value?.let { applyCountry(it) }
        setFragmentResultListener(RESULT_COUNTRY_CHANGED) { requestKey, bundle ->
            if (requestKey == RESULT_COUNTRY_CHANGED) {
                val countryIso = bundle.getString(PARAM_COUNTRY_ISO)
                // A result without the ISO entry is ignored. Otherwise the country is looked up by
                // code and stored before reemit is called on the phone number.
                if (countryIso != null) {
                    val model = viewModel
                    model.country.setValue(model.countriesRepository.getCountryByCode(countryIso))
                    with(model) { phoneNumber.reemit() }
                }
            }
        }
        binding.countrySpinner.setOnClickListener(ViewActionListener(this))
        binding.inputEdit.setOnEditorActionListener(ImeDoneListener(binding))
        binding.slidesPager.run {
            adapter = slideAdapter
            adapter?.notifyDataSetChanged()
            TabLayoutMediator(binding.dotsTabs, this, LambdaAdapter.PUSH_SERVICE_NOOP).attach()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page positions index the LoginSlide values, the same list the adapter
                    // counts, so each position has a slide.
                    val slide = LoginSlide.values()[position]
                    animateTextChange(binding.slideTitle, slide.title)
                    animateTextChange(binding.slideSubTitle, slide.subTitle)
                    animateTextChange(binding.slideContent, slide.content)
                }
            })
        }
    }

    fun applyCountry(country: Country) {
        // The old formatter is detached first so that only the new country's formatter watches the
        // field; resetting the text then runs the current input through it.
        binding.inputEdit.removeTextChangedListener(phoneFormatter)
        phoneFormatter = PhoneFormatter(country.code)
        binding.inputEdit.addTextChangedListener(phoneFormatter)
        binding.inputEdit.setText(binding.inputEdit.text)
        binding.countryText.setText(country.code.toFlagEmoji())
    }

    fun setInputEnabled(enabled: Boolean) {
        binding.slidesPager.setUserInputEnabled(enabled)
        setEnabledState(binding.slideContent, enabled)
        setEnabledState(binding.slideTitle, enabled)
        setEnabledState(binding.slideSubTitle, enabled)
    }

    fun animateTextChange(view: TextView, textResId: Int) {
        // Fades the view to transparent over 300 ms; the end action, built with the view and the
        // new text resource, runs once the fade finishes.
        view.animate().alpha(0f).setDuration(300)
            .withEndAction(TextChangeAnimation(view, textResId, this))
    }

    companion object {
        /**
         * Both keys must match those used by the fragment that sets the country result.
         */
        private const val RESULT_COUNTRY_CHANGED = "COUNTRY_CODE_CHANGED"
        private const val PARAM_COUNTRY_ISO = "COUNTRY_CODE"
    }
}
