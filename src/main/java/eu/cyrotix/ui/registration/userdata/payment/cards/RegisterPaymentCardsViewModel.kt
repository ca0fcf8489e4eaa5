/*
 * Holds the state of the payment-card registration step as LiveData pairs, each a public mutable
 * holder with a read-only view for observers. Building the view model starts loading profiles at
 * once. getProfiles turns refreshing on and subscribes to the repository's profile stream on the
 * main thread, passing values and errors to ProfilesConsumer instances. addToBusiness links the
 * current payment profile to the current business profile through PaymentCardRepository, then
 * reloads the profiles through the same getProfiles path.
 */
package eu.cyrotix.ui.registration.userdata.payment.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import app.paymentcards.callbacks.ProfilesConsumer
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterPaymentCardsViewModel(
    val profilesRepository: ProfilesRepository,
    private val paymentCardRepository: PaymentCardRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {
    /**
     * Both payment-profile holders start null; the fragment checks them for back-press handling
     * and for hiding the toolbar icon.
     */
    val mutablePaymentProfile = MutableLiveData<PaymentProfile?>(null)
    val paymentProfile: LiveData<PaymentProfile?> = mutablePaymentProfile

    val mutableCardProfile = MutableLiveData<PaymentProfile?>(null)
    val cardProfile: LiveData<PaymentProfile?> = mutableCardProfile

    val mutableHeader = MutableLiveData("")
    val header: LiveData<String> = mutableHeader

    val mutableSubtitle = MutableLiveData("")
    val subtitle: LiveData<String> = mutableSubtitle

    val mutableButtonText = MutableLiveData("")
    val buttonText: LiveData<String> = mutableButtonText

    val mutableFooter = MutableLiveData("")
    val footer: LiveData<String> = mutableFooter

    val mutableBusinessProfile = MutableLiveData<BusinessProfile?>(null)
    val businessProfile: LiveData<BusinessProfile?> = mutableBusinessProfile

    /**
     * Reset to false by stopProcessing and by addToBusiness when a profile is missing; the
     * fragment observes the read-only view.
     */
    val mutableIsProcessing = MutableLiveData(false)
    val isProcessing: LiveData<Boolean> = mutableIsProcessing

    val mutableIsAddingCard = MutableLiveData(false)
    val isAddingCard: LiveData<Boolean> = mutableIsAddingCard

    /**
     * Only REGISTRATION_COMPLETED moves on: it ends refreshing and opens the map
     * marked completed. Every other step returns false.
     */
    override fun isStepAllowed(nextStep: RegistrationStep): Boolean {
        when (nextStep) {
            RegistrationStep.REGISTRATION_COMPLETED -> {
                refreshing.value = false
                dispatcher.goToMap(registrationCompleted = true)
                return true
            }
            else -> return false
        }
    }

    init {
        // Runs in init, so the first load starts as soon as the view model is constructed.
        getProfiles()
    }

    fun getProfiles() {
        refreshing.value = true
        // The subscription is added to disposables rather than dropped. The two consumers differ
        // only by the index passed with them, one taking values and one taking errors.
        disposables.addDisposable(profilesRepository.observeProfiles().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ProfilesConsumer(this, 0), ProfilesConsumer(this, 1)
                ),
        )
    }

    fun stopProcessing() {
        mutableIsProcessing.value = false
    }

    fun addToBusiness() {
        // Needs both a business profile and a payment profile. If either is null, nothing is sent
        // and isProcessing is reset to false, with one fallback for each missing value.
        businessProfile.value?.let { businessProfileTemp ->
            paymentProfile.value?.let { paymentProfileTemp ->
                refreshing.value = true

                disposables.addDisposable(paymentCardRepository.addPaymentCard(businessProfileTemp.id!!, paymentProfileTemp.paymentProfileId).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // On success refreshing is switched off, and getProfiles then
                                // turns it straight back on for the reload; errors go to a
                                // ProfilesConsumer with index 2.
                                refreshing.value = false
                                getProfiles()
                            },
                            ProfilesConsumer(this, 2),
                        ),
                )
            } ?: run { mutableIsProcessing.value = false }
        } ?: run { mutableIsProcessing.value = false }
    }
}
