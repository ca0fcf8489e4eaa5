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
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads the user's profiles and decides whether the card step works on a personal or a business
 * payment profile, filling the screen texts for that case.
 */
class RegisterPaymentCardsViewModel(
    private val profilesRepository: ProfilesRepository,
    private val paymentCardRepository: PaymentCardRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {
    private val mutablePaymentProfile = MutableLiveData<PaymentProfile?>(null)
    val paymentProfile: LiveData<PaymentProfile?> = mutablePaymentProfile

    private val mutableCardProfile = MutableLiveData<PaymentProfile?>(null)
    val cardProfile: LiveData<PaymentProfile?> = mutableCardProfile

    private val mutableHeader = MutableLiveData("")
    val header: LiveData<String> = mutableHeader

    private val mutableSubtitle = MutableLiveData("")
    val subtitle: LiveData<String> = mutableSubtitle

    private val mutableButtonText = MutableLiveData("")
    val buttonText: LiveData<String> = mutableButtonText

    private val mutableFooter = MutableLiveData("")
    val footer: LiveData<String> = mutableFooter

    private val mutableBusinessProfile = MutableLiveData<BusinessProfile?>(null)
    val businessProfile: LiveData<BusinessProfile?> = mutableBusinessProfile

    private val mutableIsProcessing = MutableLiveData(false)
    val isProcessing: LiveData<Boolean> = mutableIsProcessing

    private val mutableIsAddingCard = MutableLiveData(false)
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
        getProfiles()
    }

    fun getProfiles() {
        refreshing.value = true
        disposables.addDisposable(profilesRepository.observeProfiles().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { profileList ->
                        val (businessProfile, profile, paymentProfile, paymentBusinessProfile) = getPaymentProfileSets(profileList) ?: Quadruple(null, null, null, null)

                        // A personal card wins as connectedCard, but isBusiness is true whenever a
                        // business card exists, even if a personal one does too.
                        var connectedCard = paymentProfile ?: paymentBusinessProfile
                        val isBusiness = paymentBusinessProfile != null

                        // Both cards null gives adding mode; either card present gives viewing
                        // mode.
                        mutableIsAddingCard.value = connectedCard == null

                        if (!isBusiness) {
                            // A blank PaymentProfile keeps paymentProfile non-null after a
                            // personal load, so the fragment's back check then always consumes
                            // back.
                            connectedCard = connectedCard ?: PaymentProfile()
                            connectedCard.userProfileId = profile?.id
                            connectedCard.userFirstName = profile?.firstName
                            connectedCard.userLastName = profile?.lastName
                            connectedCard.userBusinessProfileId = businessProfile?.id
                            connectedCard.userBusinessName = businessProfile?.name

                            mutablePaymentProfile.value = connectedCard
                            // Unlike paymentProfile, this stays null until a real card exists.
                            // isBusiness is false here, so this is paymentProfile.
                            mutableCardProfile.value = paymentBusinessProfile ?: paymentProfile

                            // requireNotNull throws IllegalArgumentException if the dispatcher has
                            // no resources.
                            mutableHeader.value = R.string.user_register_payment_header.asStringResource().getString(requireNotNull(dispatcher.resources))

                            mutableSubtitle.value = if (mutableIsAddingCard.value == true) {
                                R.string.user_register_payment_subheader_add.asStringResource().getString(requireNotNull(dispatcher.resources))
                            } else {
                                R.string.user_register_payment_subheader_view.asStringResource().getString(requireNotNull(dispatcher.resources))
                            }

                            mutableButtonText.value = if (mutableIsAddingCard.value == true) {
                                R.string.user_register_payment_cta_add.asStringResource().getString(requireNotNull(dispatcher.resources))
                            } else {
                                R.string.user_register_payment_cta_view.asStringResource().getString(requireNotNull(dispatcher.resources))
                            }
                        } else {
                            mutableHeader.value = R.string.user_register_payment_header_business.asStringResource().getString(requireNotNull(dispatcher.resources))

                            mutableSubtitle.value = if (mutableIsAddingCard.value == true) {
                                R.string.user_register_payment_subheader_business_add.asStringResource().getString(requireNotNull(dispatcher.resources))
                            } else {
                                R.string.user_register_payment_subheader_business_view.asStringResource().getString(requireNotNull(dispatcher.resources))
                            }

                            mutableButtonText.value = if (mutableIsAddingCard.value == true) {
                                R.string.user_register_payment_cta_add_business.asStringResource().getString(requireNotNull(dispatcher.resources))
                            } else {
                                R.string.user_register_payment_cta_view_business.asStringResource().getString(requireNotNull(dispatcher.resources))
                            }

                            // Footer is set only for business; the personal branch leaves its
                            // earlier value, initially empty. ENTITY businesses get their own add
                            // text.
                            mutableFooter.value = if (mutableIsAddingCard.value == true) {
                                when (businessProfile?.type) {
                                    "ENTITY" -> R.string.user_register_payment_footer_add_entity.asStringResource().getString(requireNotNull(dispatcher.resources))
                                    else -> R.string.user_register_payment_footer_add_business.asStringResource().getString(requireNotNull(dispatcher.resources))
                                }
                            } else {
                                R.string.user_register_payment_footer_view_business.asStringResource().getString(requireNotNull(dispatcher.resources))
                            }

                            mutableBusinessProfile.value = businessProfile
                            // Both hold the business card, which is non-null in this branch.
                            mutablePaymentProfile.value = paymentBusinessProfile
                            mutableCardProfile.value = paymentBusinessProfile
                        }

                        // Refreshing is cleared only on success. On error, the message offers a
                        // retry that reloads.
                        refreshing.value = false
                    },
                    { err ->
                        showErrorMessage(appError = err, positiveAction = { getProfiles() })
                    },
                ),
        )
    }

    fun stopProcessing() {
        mutableIsProcessing.value = false
    }

    /**
     * Needs both a business profile and a payment profile; if either is missing it only clears
     * isProcessing. A null business id throws.
     */
    fun addToBusiness() {
        businessProfile.value?.let { businessProfileTemp ->
            paymentProfile.value?.let { paymentProfileTemp ->
                refreshing.value = true

                disposables.addDisposable(paymentCardRepository.addPaymentCard(businessProfileTemp.id!!, paymentProfileTemp.paymentProfileId).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                refreshing.value = false
                                // Reload profiles so the added card is picked up.
                                getProfiles()
                            },
                            { err ->
                                refreshing.value = false
                                showErrorMessage(
                                    err,
                                    positiveAction = { addToBusiness() },
                                    positiveButtonRes = R.string.common_retry,
                                    negativeButtonRes = R.string.common_close,
                                )
                            },
                        ),
                )
            } ?: run { mutableIsProcessing.value = false }
        } ?: run { mutableIsProcessing.value = false }
    }
}
