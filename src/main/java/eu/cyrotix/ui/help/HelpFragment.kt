/*
 * Shows a help screen with three tappable sections: one opens the phone dialer, one launches
 * ChatActivity, and one opens an email composer with a body of device and app details. Only the
 * call and email taps log a "click_help" analytics event, and the method parameter tells them
 * apart. The version name and the login repository are fetched from Koin, and the analytics
 * instance is created on first use.
 */
package eu.cyrotix.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.ui.utils.PhoneFormatter
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentHelpBinding
import eu.cyrotix.ui.help.chat.ChatActivity
import eu.cyrotix.ui.utils.BaseColor
import java.util.Locale
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class HelpFragment : BaseFragment<BaseViewModel, FragmentHelpBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_help
    override val themeColor = BaseColor.PRIMARY

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }
    /**
     * Resolved from Koin when the fragment instance is constructed, not lazily like the analytics
     * field above.
     */
    private val versionName: String = get<String>(named("versionName"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstSection.setOnSafeClickListener {
            firebaseAnalytics.logEvent("click_help") {
                param(FirebaseAnalytics.Param.METHOD, "call")
            }

            // ACTION_DIAL only fills in the number in the dialer and leaves the user to place the
            // call, so no call permission is needed.
            val number = Uri.fromParts("tel", "+15555550100", null)
            val intent = Intent(Intent.ACTION_DIAL, number)
            startActivity(intent)
        }
        binding.secondSection.setOnSafeClickListener {
            val intent = Intent(activity, ChatActivity::class.java)
            requireActivity().startActivity(intent)
        }
        binding.thirdSection.setOnSafeClickListener {
            firebaseAnalytics.logEvent("click_help") {
                param(FirebaseAnalytics.Param.METHOD, "email")
            }
            val subject = getString(R.string.help_email_message_title)
            // The access token from the login repository, or an empty string when it is null, is
            // passed through PhoneFormatter and becomes the phone-number line of the email.
            val number = PhoneFormatter().formatNumber(get<LoginRepository>().getAccessToken().orEmpty())
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The match is case-sensitive and avoids repeating the brand: manufacturer "HTC" with
            // model "HTC One" gives "HTC One", while "samsung" with "SM-G991B" gives "Samsung
            // SM-G991B".
            val androidDeviceModel = if (model.startsWith(manufacturer)) {
                model.replaceFirstChar { it.uppercase(Locale.ROOT) }
            } else {
                "${manufacturer.replaceFirstChar { it.uppercase(Locale.ROOT) }} $model"
            }
            val phoneModelString = getString(R.string.help_email_message_content_phone_model, androidDeviceModel)
            val systemVersionString = getString(
                R.string.help_email_message_content_system_version,
                Build.VERSION.SDK_INT.toString() + " (" + Build.VERSION.RELEASE + ")"
            )
            val appVersionString = getString(R.string.help_email_message_content_app_version, versionName)
            val phoneNumberString = getString(R.string.help_email_message_content_phone_number, number)
            // Each line ends with a newline, in this order: phone number, device model, system
            // version, app version.
            val content = phoneNumberString + "\n" + phoneModelString + "\n" + systemVersionString + "\n" + appVersionString + "\n"
            val mailIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
            // need this to prompts email client only
            val emailIntent = Intent(Intent.ACTION_SEND).apply{
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, content)
                // ACTION_SEND carries the extras, and the mailto selector limits which apps can
                // resolve it. Without the selector, any share target would be offered.
                selector = mailIntent
            }
            // The chooser's title is the same string as the email subject.
            startActivity(Intent.createChooser(emailIntent, subject))
        }
    }
}
