/*
 * Defers a payment step until navigation arrives back at a given screen, then runs it and detaches
 * the listener. Each public constructor fixes a kind code, and onDestinationChanged switches on
 * that code to cast the stored target and details back to their real types. Every destination
 * change calls the listener until it is removed; a change to a non-matching destination does
 * nothing, so the listener keeps waiting. Removal uses the listener stored on the fragment or
 * dialog, not this instance, so that field must hold this listener for it to stop.
 */
package app.debt.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.DebtType
import eu.cyrotix.ui.debt.DebtListFragment
import eu.cyrotix.ui.offer.BaseOfferFragment
import eu.cyrotix.ui.offer.OfferViewModel
import eu.cyrotix.ui.prepaid.PrepaidFragment
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidFragment
import eu.cyrotix.ui.reservation.ReservationConfirmFragment
import eu.cyrotix.ui.subscription.SubscriptionDialog
import eu.cyrotix.ui.subscription.SubscriptionFragment

/**
 * Destination listener that carries on with a pending payment action once navigation
 * reaches the expected destination, then removes the fragment's stored listener.
 *
 * kind 0 — DebtListFragment: pays the debt
 * kind 1 — BaseOfferFragment: configures the VM for the rental and rents the car
 * kind 2 — PrepaidFragment: buys the prepaid product
 * kind 3 — RegisterPrepaidFragment: buys the prepaid product
 * kind 4 — ReservationConfirmFragment: reserves the vehicle
 * kind 5 — SubscriptionDialog: buys the subscription
 * other — SubscriptionFragment: buys the subscription
 *
 * target: the fragment instance (Fragment subtype)
 * details: PaymentDetails — the action to carry on with
 */
class DestinationChangeListener private constructor(
    val kind: Int,
    val target: Any,
    val details: Any
) : NavController.OnDestinationChangedListener {

    constructor(fragment: DebtListFragment, details: PaymentDetails) : this(0, fragment, details)

    constructor(fragment: BaseOfferFragment<*, *>, details: PaymentDetails) : this(1, fragment, details)

    constructor(fragment: PrepaidFragment, details: PaymentDetails) : this(2, fragment, details)

    /**
     * The details come first here, unlike the other constructors; callers must pass arguments in
     * this order.
     */
    constructor(details: PaymentDetails, fragment: ReservationConfirmFragment) : this(4, fragment, details)

    constructor(fragment: RegisterPrepaidFragment, details: PaymentDetails) : this(3, fragment, details)

    constructor(dialog: SubscriptionDialog, details: PaymentDetails.Subscription) : this(5, dialog, details)

    /**
     * Kind 6 has no branch of its own and is handled by the else branch of onDestinationChanged.
     */
    constructor(fragment: SubscriptionFragment, details: PaymentDetails.Subscription) : this(6, fragment, details)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A cast in any branch throws ClassCastException if the target or details have a different
        // type than its constructor gave.
        when (kind) {
            0 -> {
                val frag = target as DebtListFragment
                val det = details as PaymentDetails
                if (destination.id == R.id.debtListFragment) {
                    frag.viewModel.apply {
                        if (det is PaymentDetails.Debt) {
                            // The document id stays in pendingPayments while the payment runs;
                            // DebtPaymentErrorConsumer removes it again if the payment fails.
                            pendingPayments.add(det.documentId)
                            resetPaymentState()
                            // Only DOCUMENT debts start a payment; any other debt type is recorded
                            // as pending and nothing else happens. For example, an unpaid DOCUMENT
                            // debt goes to T-PAY, while one with unpaid false goes to card.
                            when (det.debtType) {
                                DebtType.DOCUMENT -> {
                                    if (det.unpaid) payDocumentDebtByTpay(det) else payDocumentDebtByCard(det)
                                }
                                else -> {}
                            }
                        } else {
                            // Details that are not a debt only end the refresh indicator.
                            refreshing.setValue(false)
                        }
                    }
                    frag.destinationListener?.let {
                        frag.findNavController().removeOnDestinationChangedListener(it)
                    }
                }
            }
            1 -> {
                val frag = target as BaseOfferFragment<*, *>
                val det = details as PaymentDetails
                // The fragment decides through handleAction whether this destination counts as
                // arrival, rather than comparing against a fixed id.
                if (frag.handleAction(destination.id)) {
                    frag.viewModel.let { vm ->
                        vm as OfferViewModel
                        // The details must be a Rental here; any other subtype throws before
                        // rentCar is reached.
                        val rental = det as PaymentDetails.Rental
                        vm.profileType = rental.profileType
                        // The check reads profileType after it is assigned, so it tests the
                        // rental's profile type; a corporation gets the payment profile id as its
                        // profileId.
                        if (vm.profileType == ProfileType.CORPORATION) {
                            vm.profileId = rental.paymentProfileId
                        } else {
                            // Non-corporation profiles keep the payment profile id and the profile
                            // id in separate fields.
                            vm.paymentProfileId = rental.paymentProfileId
                            vm.profileId = rental.profileId
                        }
                    }
                    (frag.viewModel as OfferViewModel).rentCar(true)
                    frag.destinationListener?.let {
                        frag.findNavController().removeOnDestinationChangedListener(it)
                    }
                }
            }
            2 -> {
                val frag = target as PrepaidFragment
                val det = details as PaymentDetails
                // Unlike the other branches, this one detaches the listener before buying, so a
                // throw from buyProduct cannot leave it attached.
                if (destination.id == R.id.prepaidFragment) {
                    frag.destinationListener?.let {
                        frag.findNavController().removeOnDestinationChangedListener(it)
                    }
                    frag.viewModel.buyProduct(det)
                }
            }
            3 -> {
                val frag = target as RegisterPrepaidFragment
                val det = details as PaymentDetails
                if (destination.id == R.id.registerPrepaidFragment) {
                    frag.viewModel.buyProduct(det)
                    frag.destinationListener?.let {
                        frag.findNavController().removeOnDestinationChangedListener(it)
                    }
                }
            }
            4 -> {
                val frag = target as ReservationConfirmFragment
                val det = details as PaymentDetails
                // Details that are not a Reservation skip the reservation, but the listener is
                // still removed below.
                if (destination.id == R.id.reservationConfirmFragment) {
                    (det as? PaymentDetails.Reservation)?.let { res ->
                        frag.viewModel.let { vm ->
                            vm.profileType = res.profileType
                            if (vm.profileType == ProfileType.CORPORATION) {
                                vm.profileId = res.paymentProfileId
                            } else {
                                vm.discountCode = res.paymentProfileId
                                vm.profileId = res.profileId
                            }
                        }
                        frag.viewModel.reserveVehicle(true)
                    }
                    frag.destinationListener?.let {
                        frag.findNavController().removeOnDestinationChangedListener(it)
                    }
                }
            }
            5 -> {
                val dialog = target as SubscriptionDialog
                val det = details as PaymentDetails.Subscription
                if (destination.id == R.id.subscriptionDialog) {
                    dialog.viewModel.buy(det)
                    // The dialog's listener sits on the activity's main nav host controller; if
                    // the dialog has no activity, removal is skipped and the listener stays
                    // attached.
                    dialog.destinationListener?.let { listener ->
                        dialog.activity?.let {
                            Navigation.findNavController(it, R.id.mainNavHost)
                                .removeOnDestinationChangedListener(listener)
                        }
                    }
                }
            }
            else -> {
                val frag = target as SubscriptionFragment
                val det = details as PaymentDetails.Subscription
                // This branch waits for the home screen rather than the subscription screen
                // itself.
                if (destination.id == R.id.homeFragment) {
                    frag.viewModel.buySubscription(det)
                    frag.destinationListener?.let {
                        // requireActivity throws if the fragment is not attached to an activity,
                        // so here removal fails loudly instead of being skipped as in the dialog
                        // branch.
                        frag.requireActivity().let { activity ->
                            Navigation.findNavController(activity, R.id.mainNavHost)
                                .removeOnDestinationChangedListener(it)
                        }
                    }
                }
            }
        }
    }
}
