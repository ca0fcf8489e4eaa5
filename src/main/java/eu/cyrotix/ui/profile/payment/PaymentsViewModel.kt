/*
 * Holds the state of the payment-profile screen: a list of profiles, and two slots (first and
 * second) that each hold a card with its last four digits and expiry, plus a holder name, card
 * number, label and type. checkProfiles subscribes to the repository's profile stream and hands
 * each emission, on the main thread, to a PaymentProfilesConsumer built around this view model.
 * updateProfiles fills both slots from a list by matching ids. The navigate methods then branch on
 * which slots hold a card, using firstNavArg and secondNavArg as profile ids.
 */
package eu.cyrotix.ui.profile.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import app.payments.rx.PaymentProfilesConsumer

/**
 * Only the two repositories are kept as properties; the dispatcher and analytics go to
 * BaseViewModel, and analytics defaults to the Firebase instance, so callers may leave it out.
 */
class PaymentsViewModel(
    val paymentCardRepository: PaymentCardRepository,
    val profilesRepository: ProfilesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    private val _profiles = MutableLiveData<List<PaymentProfile>>()
    val profiles: LiveData<List<PaymentProfile>>
        get() = _profiles

    private val _firstProfile = MutableLiveData<PaymentProfile?>(null)
    val firstProfile: LiveData<PaymentProfile?>
        get() = _firstProfile

    private val _secondProfile = MutableLiveData<PaymentProfile?>(null)
    val secondProfile: LiveData<PaymentProfile?>
        get() = _secondProfile

    private val _businessProfile = MutableLiveData<BusinessProfile?>(null)
    val businessProfile: LiveData<BusinessProfile?>
        get() = _businessProfile

    private val _holderName = MutableLiveData("")
    val holderName: LiveData<String>
        get() = _holderName

    private val _paymentCardNumber = MutableLiveData("")
    val cardNumber: LiveData<String>
        get() = _paymentCardNumber

    /**
     * The four slot detail fields start as "" but updateProfiles sets them to null when a slot has
     * no matching profile, so observers see both forms.
     */
    private val _firstLast4 = MutableLiveData<String?>("")
    val firstLast4: LiveData<String?>
        get() = _firstLast4

    private val _firstExpiry = MutableLiveData<String?>("")
    val firstExpiry: LiveData<String?>
        get() = _firstExpiry

    private val _secondLast4 = MutableLiveData<String?>("")
    val secondLast4: LiveData<String?>
        get() = _secondLast4

    private val _secondExpiry = MutableLiveData<String?>("")
    val secondExpiry: LiveData<String?>
        get() = _secondExpiry

    private val _cardLabel = MutableLiveData("")
    val cardLabel: LiveData<String>
        get() = _cardLabel

    private val _cardType = MutableLiveData("")
    val cardType: LiveData<String>
        get() = _cardType

    // The slots under the names PaymentProfilesConsumer writes them by
    val mutableProfiles get() = _profiles
    val mutableBusinessProfile get() = _businessProfile
    val mutableFirstProfile get() = _firstProfile
    val mutableFirstLast4 get() = _firstLast4
    val mutableFirstExpiry get() = _firstExpiry
    val mutableSecondProfile get() = _secondProfile
    val mutableSecondLast4 get() = _secondLast4
    val mutableSecondExpiry get() = _secondExpiry
    val mutableHolderName get() = _holderName
    val mutableCardNumber get() = _paymentCardNumber
    val mutableCardLabel get() = _cardLabel
    val mutableCardType get() = _cardType

    /**
     * These are passed as the profileId argument to the add-card dialog and the set-default-card
     * screen; nothing here assigns them, so they stay "" until set from outside.
     */
    var firstNavArg: String = ""
    var secondNavArg: String = ""

    /**
     * Loading begins as soon as the view model is built, with releaseProfiles called before the
     * first subscription.
     */
    init {
        profilesRepository.releaseProfiles()
        checkProfiles()
    }

    fun checkProfiles() {
        loading.value = true
        // Each call adds a new subscription to disposables, and the retry in the error handler
        // calls this method again. Results are moved to the main thread because LiveData.value may
        // only be set there.
        disposables.addDisposable(profilesRepository
                .observeProfiles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { profile ->
                        loading.value = false
                        // A fresh consumer is made for every emission, with this view model as its
                        // target.
                        PaymentProfilesConsumer(this, 0).accept(profile)
                    },
                    // Offers a retry of this check or a way back
                    { error -> showError(error, ::checkProfiles, dispatcher::navigateBack) }
                )
        )
    }

    /**
     * There are three cases: a card in the first slot opens the set-default screen for it, popping
     * back to paymentProfiles; an empty first slot with a filled second slot opens the add-card
     * dialog; both slots empty goes to toEspago. The leading false matches isBusiness = false
     * below.
     */
    fun navigateWithFirstProfile() {
        if (firstProfile.value == null) {
            if (secondProfile.value != null) {
                dispatcher.showAddCardDialog(
                    false,
                    firstNavArg,
                    firstProfile.value?.paymentProfileId
                )
            } else {
                dispatcher.toEspago(false, false)
            }
        } else {
            dispatcher.toSetDefaultCard(
                popUpTo = R.id.paymentProfiles,
                isBusiness = false,
                profileId = firstNavArg,
                defaultCardId = firstProfile.value?.paymentProfileId ?: "",
                canClearCards = false
            )
        }
    }

    /**
     * Mirrors navigateWithFirstProfile for the second slot, with true as the business flag and
     * secondNavArg as the profile id.
     */
    fun navigateWithSecondProfile() {
        if (secondProfile.value == null) {
            if (firstProfile.value != null) {
                dispatcher.showAddCardDialog(
                    true,
                    secondNavArg,
                    secondProfile.value?.paymentProfileId
                )
            } else {
                dispatcher.toEspago(true, false)
            }
        } else {
            dispatcher.toSetDefaultCard(
                popUpTo = R.id.paymentProfiles,
                isBusiness = true,
                profileId = secondNavArg,
                defaultCardId = secondProfile.value?.paymentProfileId ?: "",
                canClearCards = false
            )
        }
    }

    /**
     * Cards removed on the card page: when one of them fills a slot, the profiles are read again.
     */
    fun checkRemovedCards(removedCardIds: List<String>) {
        // listOfNotNull drops empty slots, so with only the first slot holding "a" this is ["a"];
        // removing ["b", "a"] reloads, while removing ["b"] or an empty list does nothing.
        val shown = listOfNotNull(firstProfile.value?.paymentProfileId, secondProfile.value?.paymentProfileId)
        if (removedCardIds.any { it in shown }) {
            // Invalidation comes first, so the new subscription in checkProfiles is made after it.
            profilesRepository.invalidateProfiles()
            checkProfiles()
        }
    }

    /**
     * Drives refreshing, which is separate from the loading flag that checkProfiles sets and
     * clears.
     */
    fun setLoading(value: Boolean) {
        refreshing.value = value
    }

    /**
     * Fills each slot with the first profile in the list whose id matches, so a duplicate id picks
     * the earliest match; a null or unknown id clears that slot to nulls.
     */
    fun updateProfiles(
        list: List<PaymentProfile>,
        firstPaymentProfileId: String?,
        secondPaymentProfileId: String?
    ) {
        list.firstOrNull { it.paymentProfileId == firstPaymentProfileId }?.let {
            _firstProfile.value = it
            _firstLast4.value = it.last4
            // Month and year are joined by a slash as stored; for example, month 7 and year 27
            // give "7/27", with no padding added here.
            _firstExpiry.value = "${it.month}/${it.year}"
        } ?: run {
            _firstProfile.value = null
            _firstLast4.value = null
            _firstExpiry.value = null
        }

        list.firstOrNull { it.paymentProfileId == secondPaymentProfileId }?.let {
            _secondProfile.value = it
            _secondLast4.value = it.last4
            _secondExpiry.value = "${it.month}/${it.year}"
        } ?: run {
            _secondProfile.value = null
            _secondLast4.value = null
            _secondExpiry.value = null
        }

        // The list is published last, so an observer of profiles already sees both slots updated.
        _profiles.value = list
    }
}
