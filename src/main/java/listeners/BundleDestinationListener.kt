/*
 * Navigation listener that waits until a given screen is the current destination again and then
 * resumes work in that screen. Each public constructor fixes the kind together with the fragment
 * type, so the cast in onDestinationChanged matches the fragment passed in. When the matching
 * destination ID arrives, the listener held in the fragment's destinationListener field is removed
 * from the fragment's NavController, and then the fragment's resume method runs. Other
 * destinations are ignored, and the listener stays registered.
 */
package listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.bundle.BundleFragment
import eu.cyrotix.ui.prepaid.PrepaidFragment
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidFragment
import eu.cyrotix.ui.subscription.SubscriptionDialog
import eu.cyrotix.ui.subscription.SubscriptionFragment

/**
 * The constructor is private so that kind and fragment can only be paired through the typed
 * constructors below.
 */
class BundleDestinationListener private constructor(
    private val kind: Int,
    private val fragment: Any
) : NavController.OnDestinationChangedListener {
    constructor(fragment: BundleFragment) : this(1, fragment)

    constructor(fragment: PrepaidFragment) : this(2, fragment)

    constructor(fragment: RegisterPrepaidFragment) : this(3, fragment)

    constructor(fragment: SubscriptionDialog) : this(4, fragment)

    constructor(fragment: SubscriptionFragment) : this(5, fragment)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // There is no else branch; the private constructor limits kind to 1 through 5.
        when (kind) {
            1 -> {
                fragment as BundleFragment
                if (destination.id == R.id.bundleFragment) {
                    // This removes whatever listener the fragment's destinationListener field
                    // holds. If that field is null, nothing is unregistered and this branch can
                    // run again on a later return to the screen.
                    fragment.destinationListener?.let { destinationListener ->
                        fragment.findNavController()
                            .apply { removeOnDestinationChangedListener(destinationListener) }
                    }
                    // This runs after unregistering, so the resume happens once for each
                    // registration that the field tracks.
                    fragment.waitForPush(true)
                }
            }
            2 -> {
                fragment as PrepaidFragment
                if (destination.id == R.id.prepaidFragment) {
                    fragment.destinationListener?.let { destinationListener ->
                        fragment.findNavController()
                            .apply { removeOnDestinationChangedListener(destinationListener) }
                    }
                    // Same pattern for the prepaid screen: after unregistering, the payment flow
                    // is resumed with true.
                    fragment.onPaymentStarted(true)

                }
            }
            3 -> {
                fragment as RegisterPrepaidFragment
                if (destination.id == R.id.registerPrepaidFragment) {
                    fragment.destinationListener?.let { destinationListener ->
                        fragment.findNavController()
                            .apply { removeOnDestinationChangedListener(destinationListener) }
                    }
                    // The registration variant calls waitForPush with no argument, unlike the
                    // bundle branch.
                    fragment.waitForPush()
                }
            }
            4 -> {
                fragment as SubscriptionDialog
                if (destination.id == R.id.subscriptionDialog) {
                    fragment.destinationListener?.let { destinationListener ->
                        fragment.findNavController()
                            .apply { removeOnDestinationChangedListener(destinationListener) }
                    }
                    // The buy receiver is registered only when navigation returns to the dialog's
                    // destination.
                    fragment.registerBuyReceiver()
                }
            }
            5 -> {
                fragment as SubscriptionFragment
                if (destination.id == R.id.subscriptionFragment) {
                    fragment.destinationListener?.let { destinationListener ->
                        fragment.findNavController()
                            .apply { removeOnDestinationChangedListener(destinationListener) }
                    }
                    // Resumes the subscription screen by reporting a state change of true.
                    fragment.onSubscriptionStateChanged(true)
                }
            }
        }
    }
}
