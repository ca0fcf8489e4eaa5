/*
 * Handles Rx results for the add-payment view model, with one instance per stream callback and
 * type choosing the branch. Success branches write LiveData. Type 0 publishes the card list, 2
 * picks the default card of the profile matching paymentToken, and 5 records a newly set default
 * card and may post a one-time message. The error branches 1, 3, 4 and any other type pass the
 * throwable to showError with a retry method reference. Only 1 also passes a dismiss reference and
 * leaves the progress flags untouched.
 */
package app.payments.listeners

import androidx.lifecycle.MutableLiveData
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import io.reactivex.functions.Consumer

class PaymentsAddViewModelConsumer constructor(
    val viewModel: PaymentsAddViewModel,
    val type:      Int
) : Consumer<Any> {

    override fun accept(o: Any) {
        when (type) {
            0 -> {
                viewModel.profilesLiveData.value = (o as List<PaymentProfile>)
                viewModel.loading.value = false
            }
            1 -> {
                // Retry is resolveCards and dismiss is navigateBack. Loading stays as it was.
                viewModel.showError(
                    o as Throwable,
                    viewModel::resolveCards,
                    viewModel::navigateBack
                )
            }
            2 -> {
                val profile = (o as Profiles)
                viewModel.refreshing.value = false
                // Falls back to an empty string when no profile id equals paymentToken or the
                // match has no default card, so the stored id is never null here.
                viewModel.selectedCardId.value =
                    profile.listOfPrivateAndBusinessProfiles
                        .firstOrNull { it.id == viewModel.paymentToken }
                        ?.defaultPaymentProfile?.id ?: ""
                // Reads back the value just written to select that card. The ?: "" only satisfies
                // the nullable LiveData type.
                viewModel.selectCard(viewModel.selectedCardId.value ?: "")
            }
            3 -> {
                viewModel.refreshing.value = false
                viewModel.showError(
                    o as Throwable,
                    viewModel::updateProfilesBlocking,
                    null
                )
            }
            4 -> {
                viewModel.refreshing.value = false
                viewModel.showError(
                    o as Throwable,
                    viewModel::onSaveClick,
                    null
                )
            }
            5 -> {
                val source = (o as Profile)
                // Null when the returned profile has no default payment profile. In that case the
                // lookup below finds no match.
                viewModel.selectedCardId.value = source.defaultPaymentProfile?.id
                viewModel.cardChanged.value = false
                viewModel.refreshing.value = false
                // The message is posted only when the new default id equals a paymentProfileId in
                // the loaded list, because that entry's last4 fills the text. With no list or no
                // match, nothing is shown.
                viewModel.profilesLiveData.value?.firstOrNull { paymentProfile ->
                    paymentProfile.paymentProfileId == source.defaultPaymentProfile?.id
                }?.let { data ->
                    (viewModel.messageEventData as MutableLiveData<OneTimeEvent<Message>>).value = OneTimeEvent(
                        Message(
                            Message.Res(R.string.payment_profile_changed_dialog_title),
                            null,
                            Message.Res(
                                if (viewModel.isBusiness) {
                                    // Business and private profiles get different wording. Both
                                    // are given the card's last4 as the only argument.
                                    R.string.payment_profile_changed_dialog_message
                                } else {
                                    R.string.payment_profile_changed_dialog_message_private
                                },
                                listOf(data.last4)
                            ),
                            null,
                            R.drawable.ic_birdman_survey,
                            R.string.common_close
                        )
                    )
                }
            }
            else -> {
                // Every type above 5, and any negative type, lands here and retries with
                // checkNewCardForProfile.
                viewModel.refreshing.value = false
                viewModel.showError(
                    o as Throwable,
                    viewModel::checkNewCardForProfile,
                    null
                )
            }
        }
    }
}
