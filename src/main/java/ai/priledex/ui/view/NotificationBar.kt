/*
 * A custom bar that shows one notification at a time, with an icon, a message and colours taken
 * from a fixed set of notification kinds. Construction inflates the layout and binds the required
 * children. It then starts the bar hidden and wires the close button to hide it. showNotification
 * colours the bar by type, takes the message from StringsProvider, sets the icon and then shows
 * the bar. Success kinds also schedule a hide after three seconds on a resettable main-dispatcher
 * scope. Dependencies are resolved lazily from the Koin container held by Priledex.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Space
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiTextView
import androidx.viewbinding.ViewBindings
import app.flow.ResettableScope
import kotlinx.coroutines.launch
import eu.cyrotix.base.ui.utils.setVisible
import app.ui.providers.ColorsProvider
import app.ui.providers.StringsProvider
import bindings.NotificationBarBinding
import app.dispatchers.DispatchersProvider
import eu.cyrotix.ui.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet, 0, 0), KoinComponent {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Each kind pairs a drawable with a NotificationType. The type alone decides the colours and
     * whether the bar hides itself, while showNotification picks the message per object. Several
     * error kinds share the generic error icon and differ only in text. A new kind needs a
     * matching branch in that when, because it is used as a value and must cover every subclass.
     */
    sealed class Notification(
        @DrawableRes val iconResId: Int,
        val type: NotificationType,
    ) {

        object ConnectionErrorNotification : Notification(
            R.drawable.priledex_icon_notification_bar_connection_error,
            NotificationType.ERROR,
        )

        object ConnectionRestoredNotification : Notification(
            R.drawable.priledex_icon_notification_bar_connection_restored,
            NotificationType.SUCCESS,
        )

        object ConnectionLostNotification : Notification(
            R.drawable.priledex_icon_notification_bar_error,
            NotificationType.ERROR,
        )

        object ErrorNotification : Notification(
            R.drawable.priledex_icon_notification_bar_error,
            NotificationType.ERROR,
        )

        object ServerErrorNotification : Notification(
            R.drawable.priledex_icon_notification_bar_error,
            NotificationType.ERROR,
        )

        object NetworkErrorNotification : Notification(
            R.drawable.priledex_icon_notification_bar_error,
            NotificationType.ERROR,
        )

        object UnknownErrorNotification : Notification(
            R.drawable.priledex_icon_notification_bar_error,
            NotificationType.ERROR,
        )
    }

    enum class NotificationType {
        ERROR, SUCCESS
    }

    /**
     * Resolved lazily from the container returned by getKoin. Reading it while building
     * coroutineScope means Priledex.koin must already provide a DispatchersProvider when the view
     * is constructed.
     */
    val dispatchersProvider by inject<DispatchersProvider>()
    private val colorsProvider by inject<ColorsProvider>()
    private val stringsProvider by inject<StringsProvider>()
    /**
     * Holds the auto-hide job and is reset on every showNotification call.
     */
    private val coroutineScope = ResettableScope(dispatchersProvider.main())

    private lateinit var binding: NotificationBarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.priledex_view_notification_bar, this)

        // Binds the inflated children, failing on the first required view that is missing
        binding = run {
            // missingViewId is advanced before each lookup, so the exception names the first
            // absent child. For example, if the close button and space are present but the icon
            // view is missing, it reports notificationIconImageView. The space is only checked,
            // not kept in the binding.
            var missingViewId = R.id.closeNotificationButton
            val closeNotificationButton = ViewBindings.findChildViewById<ImageView>(this, R.id.closeNotificationButton)
            if (closeNotificationButton != null) {
                missingViewId = R.id.defaultHeightSpace
                if (ViewBindings.findChildViewById<Space>(this, R.id.defaultHeightSpace) != null) {
                    missingViewId = R.id.notificationIconImageView
                    val notificationIconImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.notificationIconImageView)
                    if (notificationIconImageView != null) {
                        missingViewId = R.id.notificationMessageTextView
                        val notificationMessageTextView = ViewBindings.findChildViewById<EmojiTextView>(this, R.id.notificationMessageTextView)
                        if (notificationMessageTextView != null) {
                            return@run NotificationBarBinding(
                                this,
                                closeNotificationButton,
                                notificationIconImageView,
                                notificationMessageTextView,
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
        }

        // Stays hidden until showNotification is called. Closing also only hides it, so colours
        // and text stay as they were until the next call overwrites them.
        setVisible(false)

        binding.closeNotificationButton.setOnClickListener { setVisible(false) }
    }

    override fun getKoin(): Koin = Priledex.koin

    /**
     * The close button, icon and text share one foreground colour, and the bar gets the matching
     * background, both chosen by type.
     */
    private fun setupColors(notification: NotificationType) {
        val iconTintColor: Int = when (notification) {
            NotificationType.ERROR -> colorsProvider.getColors().notificationBarErrorForegroundColor
            NotificationType.SUCCESS -> colorsProvider.getColors().notificationBarSuccessForegroundColor
        }
        binding.closeNotificationButton.imageTintList = ColorStateList.valueOf(iconTintColor)
        binding.notificationIconImageView.imageTintList = ColorStateList.valueOf(iconTintColor)
        binding.notificationMessageTextView.setTextColor(iconTintColor)

        val backgroundColor: Int = when (notification) {
            NotificationType.ERROR -> colorsProvider.getColors().notificationBarErrorBackgroundColor
            NotificationType.SUCCESS -> colorsProvider.getColors().notificationBarSuccessBackgroundColor
        }

        setBackgroundColor(backgroundColor)
    }

    /**
     * The bar is made visible only after colours, message and icon have all been updated.
     */
    fun showNotification(notification: Notification) {
        setupColors(notification.type)

        binding.notificationMessageTextView.text = when (notification) {
            Notification.ConnectionErrorNotification -> {
                stringsProvider.getStrings().notificationTextConnectionError
            }
            Notification.ConnectionRestoredNotification -> {
                stringsProvider.getStrings().notificationTextConnectionRestored
            }
            Notification.ErrorNotification -> {
                stringsProvider.getStrings().notificationTextError
            }
            Notification.ServerErrorNotification -> {
                stringsProvider.getStrings().notificationTextServerError
            }
            Notification.NetworkErrorNotification -> {
                stringsProvider.getStrings().notificationTextNetworkError
            }
            Notification.ConnectionLostNotification -> {
                stringsProvider.getStrings().notificationTextConnectionLost
            }
            Notification.UnknownErrorNotification -> {
                stringsProvider.getStrings().notificationTextUnknownError
            }
        }
        binding.notificationIconImageView.setImageResource(notification.iconResId)

        setVisible(true)

        // Only SUCCESS kinds hide themselves. For example, ConnectionRestoredNotification
        // disappears after 3,000 ms, while ERROR kinds stay until closed or replaced. The scope is
        // reset on both paths.
        if (notification.type == NotificationType.SUCCESS) {
            coroutineScope.reset()
            coroutineScope.launch {
                // A success notification hides itself after a while
                delay(3_000L)
                // Visibility is switched on the main dispatcher because it changes the view.
                withContext(dispatchersProvider.main()) {
                    setVisible(false)
                }
            }
        } else {
            coroutineScope.reset()
        }
    }
}
