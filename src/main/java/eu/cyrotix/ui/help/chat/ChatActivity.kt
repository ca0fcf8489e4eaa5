/*
 * Hosts the support chat screen. In onCreate it picks a theme from a remote config value before
 * inflating the layout, so the views are built with that theme. It then sets up the toolbar icons
 * and binds the view model's metadata and token LiveData to AppObserver callbacks. Last, it calls
 * Priledex.checkInitialized and puts a ChatFragment into the container.
 */
package eu.cyrotix.ui.help.chat

import ai.priledex.Priledex
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.AppObserver
import app.chat.ChatFragment
import app.ui.clicks.ViewActionListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatActivity : AppCompatActivity() {

    private lateinit var viewModel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val partner: String? = Firebase.remoteConfig.getString("app_layout_colour_ALC")
        // Only the exact value "blue" selects AppTheme_Splash. Any other value falls back to the
        // red theme.
        if (partner == "blue") {
            setTheme(R.style.AppTheme_Splash)
        } else {
            setTheme(R.style.RedAppTheme_Splash)
        }

        setContentView(R.layout.activity_chat)

        viewModel = getViewModel()

        findViewById<ImageView>(R.id.baseToolbarRightIcon)!!.hide()

        val baseToolbarLeftIcon = findViewById<ImageView>(R.id.baseToolbarLeftIcon)!!
        baseToolbarLeftIcon.show()
        baseToolbarLeftIcon.setOnClickListener(ViewActionListener(this))

        // Both observers are tied to this activity's lifecycle, so they get values only while it
        // is active and are removed when it is destroyed.
        viewModel.chatMetadata.observe(this, AppObserver.chatMetadataObserver)
        viewModel.text.observe(this, AppObserver.fcmTokenObserver)

        Priledex.checkInitialized()

        val fragment = ChatFragment()
        // The transaction runs on every onCreate, including recreation, and replaces whatever
        // fragment is already in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }
}
