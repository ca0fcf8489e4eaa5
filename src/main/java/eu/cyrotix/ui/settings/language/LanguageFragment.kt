/*
 * Lets the user pick Polish, English or Ukrainian, using positions 0, 1 and 2 for the three rows.
 * The starting position comes from the device's default locale, and updateSelection checks exactly
 * one radio button for a valid position. Clicks on each row and on each button go to separate
 * listener classes; the button listeners receive this fragment. applyLanguage acts only when
 * selectedPosition differs from initialPosition. In that case it stores the code, swaps the
 * default Locale and the Phrase language, and then asks the view model to reload data.
 */
package eu.cyrotix.ui.settings.language

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.ixmevel.android.sdk.Phrase
import com.ixmevel.android.sdk.logDebug
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentLanguageBinding
import eu.cyrotix.ui.utils.BaseColor
import icepick.State
import java.util.Locale
import language.LanguageButtonClickListener
import language.LanguageOptionClickListener

class LanguageFragment : BaseFragment<LanguageViewModel, FragmentLanguageBinding>(LanguageViewModel::class) {
    override val layoutId: Int = R.layout.fragment_language
    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black


    @JvmField
    @State
    var initialPosition =
        when (Locale.getDefault().language) {
            "pl" -> DEFAULT_POSITION
            "en" -> DEFAULT_POSITION + 1
            "uk" -> DEFAULT_POSITION + 2
            else -> DEFAULT_POSITION + 1
        }


    @JvmField
    @State
    var selectedPosition = initialPosition


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks the button for selectedPosition before any click listener is attached.
        updateSelection(selectedPosition)

        binding.plLayout.setOnClickListener(LanguageButtonClickListener(binding, DEFAULT_POSITION))
        binding.enLayout.setOnClickListener(LanguageButtonClickListener(binding, DEFAULT_POSITION + 1))
        binding.ukLayout.setOnClickListener(LanguageButtonClickListener(binding, DEFAULT_POSITION + 2))

        binding.plButton.setOnClickListener(LanguageOptionClickListener(this, DEFAULT_POSITION))
        binding.enButton.setOnClickListener(LanguageOptionClickListener(this, DEFAULT_POSITION + 1))
        binding.ukButton.setOnClickListener(LanguageOptionClickListener(this, DEFAULT_POSITION + 2))
    }

    /**
     * The empty POP_TO_MAP result is set before popping, so a listener registered for that key
     * learns the screen closed toward the map.
     */
    override fun navigateHome() {
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }

    fun updateSelection(position: Int) {
        // A position outside 0..2 matches no branch and leaves all three buttons as they were.
        when (position) {
            DEFAULT_POSITION -> {
                binding.plButton.setChecked(true)
                binding.enButton.setChecked(false)
                binding.ukButton.setChecked(false)
            }

            DEFAULT_POSITION + 1 -> {
                binding.plButton.setChecked(false)
                binding.enButton.setChecked(true)
                binding.ukButton.setChecked(false)
            }

            DEFAULT_POSITION + 2 -> {
                binding.plButton.setChecked(false)
                binding.enButton.setChecked(false)
                binding.ukButton.setChecked(true)
            }
        }
    }

    fun applyLanguage(languageCode: String) {
        // The click is logged even when the language turns out unchanged and nothing else happens.
        Firebase.analytics.logEvent("click_change_language") {
            param("language", languageCode)
        }
        if (initialPosition != selectedPosition) {
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putString("language-code", languageCode)
                .apply()
            // Keeps the current country and fills in PL only when the country is empty; for
            // example, code uk with no country gives Locale("uk", "PL").
            Locale.setDefault(
                Locale(languageCode, Locale.getDefault().country.let { if (it.isEmpty()) "PL" else it }),
            )
            // Switch the Phrase translations to the chosen language
            Phrase.setLocale(languageCode)
            // If Phrase has no implementation yet, only a debug line is logged, and the refresh
            // below still runs.
            Phrase.impl?.sync(null) ?: logDebug("Phrase has not been initialized")
            viewModel.refreshData()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
