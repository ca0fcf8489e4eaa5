/*
 * Applies the results of RxJava calls to the payment profile chooser view model, with the kind
 * number picking which result this instance handles. Kind 0 takes a PrepaidBalance and works out
 * the remaining credit. Kind 1 handles a failed balance load. Kind 2 takes Profiles, orders them,
 * builds the list of profile types to offer and picks the selected profile. Any other kind reports
 * a failed profile load. Each response is cast without a check, so the kind must match what the
 * stream emits, or a ClassCastException is thrown.
 */
package s5

import eu.cyrotix.domain.models.CorporationProfile
import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserViewModel
import eu.cyrotix.ui.profile.chooser.PaymentType
import io.reactivex.functions.Consumer

class PaymentChooserConsumer(val viewModel: PaymentProfileChooserViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(response: Any?) {
        when (kind) {
            0 -> {
                val balance = response as PrepaidBalance
                // Prepaid, PrepaidOnlyTPay, Subscription and Bundle owe the full amount and leave
                // the balance values untouched. Other products subtract both balances: an amount
                // of 5000 with 3000 prepaid and 1000 bonus leaves 1000 to pay.
                val amountToPay = when (viewModel.product) {
                    is ProductToBuy.Prepaid,
                    is ProductToBuy.PrepaidOnlyTPay,
                    is ProductToBuy.Subscription,
                    is ProductToBuy.Bundle -> {
                        viewModel.amount
                    }
                    else -> {
                        viewModel.mutableBalance.value = balance.prepaidBalance
                        viewModel.mutableTotal.value = balance.bonusBalance
                        viewModel.amount - balance.prepaidBalance - balance.bonusBalance
                    }
                }
                // When the balances exceed the amount, the difference is negative and is clamped
                // to 0 here.
                viewModel.mutableCredit.value = if (amountToPay < 0) 0L else amountToPay
                // Only Reservation and Rental can set this to true, when prepaid plus bonus is
                // below 2000: for example, 1500 + 400 = 1900 gives true.
                viewModel.mutableLoading.value = when (viewModel.product) {
                    is ProductToBuy.Reservation,
                    is ProductToBuy.Rental -> {
                        balance.prepaidBalance + balance.bonusBalance < 2000L
                    }
                    else -> false
                }
                viewModel.refreshing.value = false
            }
            1 -> {
                // The retry lambda handed to showError fetches the balance again. Until then, the
                // credit falls back to the full amount.
                viewModel.showError(response as Throwable, { viewModel.fetchAccountBalance() }, null)
                viewModel.refreshing.value = false
                viewModel.mutableCredit.value = viewModel.amount
            }
            2 -> {
                val profiles = response as Profiles
                viewModel.profiles.value = when (viewModel.product) {
                    is ProductToBuy.Reservation,
                    is ProductToBuy.Rental -> {
                        // blockingGet waits on the calling thread for the stored profile id.
                        // sortedByDescending with a Boolean key puts the CorporationProfile
                        // matching that id first, because true sorts above false. The sort is
                        // stable, so the remaining profiles keep their order.
                        val profileId = viewModel.profilesRepository.getProfileId().blockingGet()
                        profiles.listOfProfiles.sortedByDescending {
                            it is CorporationProfile && it.corporateProfileId == profileId
                        }
                    }
                    else -> {
                        // Products other than Reservation and Rental choose only from private and
                        // business profiles.
                        val profileId = viewModel.profilesRepository.getProfileId().blockingGet()
                        profiles
                            .listOfPrivateAndBusinessProfiles
                            .sortedByDescending {
                                it is CorporationProfile && it.corporateProfileId == profileId
                            }
                    }
                }
                // A Debt product offers only the profile type it carries and loads profiles for
                // that type.
                if (viewModel.product is ProductToBuy.Debt) {
                    viewModel.mutableProfileTypes.value = mutableListOf(
                        (viewModel.product as ProductToBuy.Debt).profileType
                    ).also { types ->
                        viewModel.setProfiles(types.first())
                    }
                } else {
                    viewModel.mutableProfileTypes.value = mutableListOf<ProfileType>(
                        ProfileType.PRIVATE
                    ).also { types ->
                        if (profiles?.businessProfiles?.isNotEmpty() == true) types.add(ProfileType.BUSINESS)
                        // CORPORATION is offered only for Reservation or Rental, and only when
                        // there are corporate profiles and at least one of them is active.
                        if (viewModel.product is ProductToBuy.Reservation || viewModel.product is ProductToBuy.Rental) {
                            if (profiles?.corporateProfiles?.isNotEmpty() == true) {
                                if (profiles.listOfActiveCorporationProfiles?.isNotEmpty() == true) {
                                    types.add(ProfileType.CORPORATION)
                                }
                            }
                        }
                        // The type stored in the repository is used if it is offered. Otherwise
                        // PRIVATE is used, since it is always the first entry.
                        val selectedType = types.find { it == viewModel.profilesRepository.getProfileType() }
                            ?: types.first()
                        // This is true when more than one type is offered: for example, PRIVATE
                        // plus BUSINESS gives true.
                        viewModel.mutableProcessing.value = types.size > 1
                        viewModel.setProfiles(selectedType)
                    }
                }
                // This check reads the stored type again, not the type selected above. The
                // corporation profile and the Corporation payment type are matched by the same id.
                // If no profile matches, selectedProfile becomes null.
                if (viewModel.profilesRepository.getProfileType() == ProfileType.CORPORATION) {
                    val profileId = viewModel.profilesRepository.getProfileId().blockingGet()
                    val profile = viewModel.profiles.value?.find {
                        it is CorporationProfile && it.corporateProfileId == profileId
                    }
                    viewModel.paymentTypes.value?.find {
                        it is PaymentType.Corporation && it.corporationId == profileId
                    }?.let {
                        viewModel.mutableSelectedPaymentType.value = it
                    }
                    viewModel.selectedProfile.value = profile
                } else {
                    // Outside the corporation case, the first profile of the sorted list is
                    // selected, or null if the list is empty.
                    viewModel.selectedProfile.value = viewModel.profiles.value?.firstOrNull()
                }
            }
            else -> viewModel.showError(response as Throwable, { viewModel.initProfiles() }, null)
        }
    }
}
