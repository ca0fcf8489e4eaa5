/*
 * Handles a resolved Firebase dynamic link by sending the main activity to a screen picked from
 * the link's path. It acts only when the user is logged in and no LoginFragment is among the nav
 * host's child fragments. For "/bonuses" and "/reset-password" it first calls a matching
 * dispatcher route. The reset route takes login and code from the view model's deepLinkArgs pair.
 * Every path is then passed to navigateToDeepLink, and the window background is set to white.
 */
package app.observers

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavHostFragmentUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import eu.cyrotix.ui.R
import eu.cyrotix.ui2.MainActivity
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.navigation.navigateToDeepLink

class DynamicLinkListener(private val activity: MainActivity, private val loggedIn: Boolean) : OnSuccessListener<PendingDynamicLinkData> {

    override fun onSuccess(data: PendingDynamicLinkData?) {
        val activity = this.activity
        val loggedIn = this.loggedIn

        // A null data, link or path ends the handling with no navigation.
        data?.let {
            data.link?.let { uri ->

                uri.path?.let {
                    val supportFragmentManager = activity.supportFragmentManager
                    val fragment = supportFragmentManager.findFragmentById(R.id.mainNavHost)
                    // The unchecked cast throws if mainNavHost does not hold a NavHostFragment.
                    val fragments =
                        NavHostFragmentUtils.findChildFragments(fragment as NavHostFragment, "supportFragmentManager.f\u2026FragmentManager.fragments")

                    // Deep links are handled only outside of the login flow
                    if (!fragments.any { (it is LoginFragment) } && loggedIn) {
                        // deepLinkArgs.first becomes arr[0], used as login, and
                        // deepLinkArgs.second becomes arr[1], used as the reset code.
                        val arr = arrayOf(
                            activity.viewModel.deepLinkArgs.first,
                            activity.viewModel.deepLinkArgs.second
                        )
                        // Paths other than these two match no branch and reach only
                        // navigateToDeepLink below, while "/bonuses" triggers both toPromotions
                        // and navigateToDeepLink.
                        when (it) {
                            "/bonuses" -> {
                                activity.navigationDispatcher.toPromotions()
                            }

                            "/reset-password" -> {
                                // The country code is fixed to "PL" and the back arrow is hidden
                                // on this route.
                                activity.navigationDispatcher.toResetPassword(
                                    login = arr[0], code = arr[1], isoCode = "PL", showBackArrow = false
                                )
                            }
                        }

                        activity.navigationDispatcher.navigateToDeepLink(it)

                        // The white background is applied only when navigation ran, so ignored
                        // links leave the window background unchanged.
                        activity.window.setBackgroundDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                        )
                    }
                }
            }
        }

    }
}
