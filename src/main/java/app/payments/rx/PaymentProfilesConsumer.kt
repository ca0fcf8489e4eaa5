/*
 * Receives the outcome of a profiles request for PaymentsViewModel: branch 0 gets a Profiles value
 * and any other branch gets an error. On success it publishes the business profile and both
 * profile ids, and fills the first and second card fields from each profile's payment profile.
 * When the view model holds fewer than two payment profiles, it also starts loading all cards, and
 * that result goes to PaymentCardsConsumer. An error shows a dialog whose retry reruns
 * checkProfiles and whose cancel navigates back.
 */
package app.payments.rx

import androidx.lifecycle.MutableLiveData
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.profile.payment.PaymentsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

public class PaymentProfilesConsumer(
    private val viewModel: PaymentsViewModel,
    private val branch: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (branch) {
            0 -> {
                val profile = value as Profiles

                (viewModel.mutableBusinessProfile as MutableLiveData<Profile?>).value = profile.businessProfile
                // A missing profile or id yields an empty string rather than null.
                viewModel.firstNavArg = profile.privateProfile?.id.orEmpty()
                viewModel.secondNavArg = profile.businessProfile?.id.orEmpty()
    
                // Runs only when the profile has a payment profile; otherwise the first fields
                // keep their earlier values.
                profile.privateProfile?.paymentProfile?.also {
                    viewModel.mutableFirstProfile.value = it
    
                    with(viewModel) {
                        mutableFirstLast4.value = it.last4
                        // Month and year are joined by a slash with no padding.
                        mutableFirstExpiry.value = "${it.month}/${it.year}"
                    }
                }


                profile.businessProfile?.paymentProfile?.also {
                    viewModel.mutableSecondProfile.value = it
    
                    with(viewModel) {
                        mutableSecondLast4.value = it.last4
                        mutableSecondExpiry.value = "${it.month}/${it.year}"
                    }
                }

                viewModel.profiles.value?.also {

                    // With two or more entries, each first picks the earliest entry whose id
                    // differs from that profile's payment profile id, and it throws
                    // NoSuchElementException if every entry matches.
                    if (it.size > 1) {
                        // private
                        it.first { paymentProfile ->
                            paymentProfile.paymentProfileId != profile.privateProfile?.paymentProfile?.paymentProfileId
                        }.also { payment ->
                            with(viewModel) {
                                mutableHolderName.value = payment.last4
                                mutableCardNumber.value = "${payment.month}/${payment.year}"
                            }
                        }
    
                        // business
                        it.first { paymentProfile ->
                            paymentProfile.paymentProfileId != profile.businessProfile?.paymentProfile?.paymentProfileId
                        }.also { payment ->
                            with(viewModel) {
                                mutableCardLabel.value = payment.last4
                                mutableCardType.value = "${payment.month}/${payment.year}"
                            }
                        }
                    }
                }

                // A missing list counts as empty, so the cards are loaded then too
                if ((viewModel.profiles.value?.size ?: 0) <= 1) {
                    // These are null when there is no default. The same ids go to both consumers,
                    // so success and error both hand them to updateProfiles.
                    val privateProfileId = profile.privateProfile?.defaultPaymentProfile?.id
                    val businessProfileId = profile.businessProfile?.defaultPaymentProfile?.id
                    // observeOn moves both callbacks to the main thread, where LiveData.value may
                    // be set. Adding to disposables lets the subscription be disposed with the
                    // others.
                    viewModel.addDisposable(
                        viewModel.disposables,
                        viewModel.paymentCardRepository.getAllPaymentProfiles()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                PaymentCardsConsumer(viewModel, privateProfileId, businessProfileId, 0),
                                PaymentCardsConsumer(viewModel, privateProfileId, businessProfileId, 1),
                            ),
                    )
                }
            }
            else -> viewModel.showError(
                exception = value as Throwable,
                onRetryClick = { viewModel.checkProfiles() },
                onCancel = viewModel.dispatcher::navigateBack,
            )
        }
    }
}
