/*
 * Maps a deep-link path to a bottom-navigation page by exact string match, and only
 * "/success-prepaids" also passes a payment flag, true. Any other path, including one with a
 * trailing slash or a query, does nothing.
 */
package eu.cyrotix.ui.navigation

import eu.cyrotix.ui.R

fun NavigationDispatcher.navigateToDeepLink(
    path: String
) {
    when (path) {
        "/carsharing" -> toBottomNavigationPage(R.id.mapFragment, null)
        "/prepaids" -> toBottomNavigationPage(R.id.prepaidFragment, null)
        "/subscriptions" -> toBottomNavigationPage(R.id.subscriptionFragment, null)
        "/bundles" -> toBottomNavigationPage(R.id.bundleFragment, null)
        "/success-prepaids" -> toBottomNavigationPage(R.id.prepaidFragment, true)
    }
}
