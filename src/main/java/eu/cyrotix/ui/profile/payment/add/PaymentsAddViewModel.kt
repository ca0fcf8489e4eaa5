/*
 * Manages the choice, saving and deletion of a payment card for either the private profile or the
 * first business profile, as chosen by isBusiness. On creation it loads every payment profile and
 * picks a selected card. Saving or deleting calls the card repository, then checkNewCardForProfile
 * reads the profile's default payment profile id into newCardId, and updateProfilesBlocking
 * reloads cards and profiles before firing the back-navigation event. paymentToken must be set
 * before onSaveClick runs. Each failure goes to showError with the same step as the retry action.
 */
package eu.cyrotix.ui.profile.payment.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.repos.PaymentCardRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentsAddViewModel(
    private val paymentCardRepository: PaymentCardRepository,
    val profilesRepository: ProfilesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val profilesLiveData = MutableLiveData<List<PaymentProfile>>()
    val profiles: LiveData<List<PaymentProfile>> = profilesLiveData

    val selectedCardId = MutableLiveData<String>()
    val selectedCardIdLiveData: LiveData<String> = selectedCardId

    val cardChanged = MutableLiveData(false)
    val cardChangedLiveData: LiveData<Boolean> = cardChanged

    private val navigateBackEvent = MutableLiveData<Unit>()
    val navigateBackEventLiveData: LiveData<Unit> = navigateBackEvent

    val duplicateCardEvent = MutableLiveData<Unit>()
    val duplicateCardEventLiveData: LiveData<Unit> = duplicateCardEvent

    var isBusiness: Boolean = false

    var previousCardId: String = ""
    var paymentToken = ""
    var canClearCards = false
    val cardIds: MutableList<String> = ArrayList()
    private var newCardId = ""
    private var hasPendingChanges = false

    init {
        resolveCards()
    }

    fun resolveCards() {
        loading.value = true
        disposables.addDisposable(paymentCardRepository.getAllPaymentProfiles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleCards,
                    { showError(it, ::resolveCards, ::navigateBack) }
                )
        )
    }

    private fun handleCards(profiles: List<PaymentProfile>) {
        loading.postValue(false)
        // Prefers the card matching previousCardId, else the first card, else an empty string. For
        // example, ids [A, B] with previousCardId B select B, previousCardId C selects A, and an
        // empty list gives "".
        selectedCardId.value = profiles.firstOrNull { it.paymentProfileId == previousCardId }?.paymentProfileId ?: profiles.firstOrNull()?.paymentProfileId ?: ""
        cardChanged.postValue(true)

        // The value was set non-null just above, so this stores the plain id that later selections
        // are compared against.
        previousCardId = selectedCardId.value.toString()
        profilesLiveData.postValue(profiles)
    }

    fun navigateBack() {
        navigateBackEvent.value = Unit
    }

    fun selectCard(cardId: String) {
        selectedCardId.value = cardId
        // True only when the user picks a card other than the one remembered from the last load,
        // so choosing the original card again clears the flag.
        cardChanged.value = cardId != previousCardId
    }

    fun onSaveClick() {
        // Private profiles (isBusiness false) take the update path; business profiles take the add
        // path.
        val requiredState = !isBusiness

        // The chosen card is already the profile's card, nothing to save
        if (newCardId.isNotEmpty() && newCardId == selectedCardId.value) {
            duplicateCardEvent.value = Unit
            return
        }

        refreshing.value = true
        disposables.addDisposable(when (requiredState) {
                // The !! throws if no card id has been set, for example when the loaded list was
                // empty and no card was selected.
                true -> paymentCardRepository.updatePaymentCard(paymentToken, selectedCardIdLiveData.value!!)
                false -> paymentCardRepository.addPaymentCard(paymentToken, selectedCardIdLiveData.value!!)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleTasks() },
                { showError(it, ::onSaveClick) }
            )
        )
    }

    private fun handleTasks() {
        refreshing.postValue(true)
        hasPendingChanges = true
        checkNewCardForProfile()
    }

    fun confirmDelete(cardId: String) {
        showDialog(
            messageRes = 0,
            titleMessageRes = when (selectedCardId.value == cardId) {
                true -> R.string.payment_profile_delete_default_dialog_title
                false -> R.string.payment_profile_delete_dialog_title
            },
            drawableRes = R.drawable.ic_birdman_survey,
            negativeButtonTextRes = R.string.common_no,
            positiveButtonTextRes = R.string.common_delete,
            onPositiveButtonCallback = {
                refreshing.value = true
                disposables.addDisposable(paymentCardRepository.deletePaymentProfile(cardId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleDelete(cardId) },
                        { showError(it, { confirmDelete(cardId) }) }
                    )
                )
            },
            closeOnAction = true
        )
    }

    private fun handleDelete(cardId: String) {
        // Removes only the first matching entry and leaves the list unchanged if the id is not
        // present.
        cardIds.remove(cardId)
        hasPendingChanges = true
        checkNewCardForProfile()
    }

    fun checkNewCardForProfile() {
        refreshing.value = true
        disposables.addDisposable(when (!isBusiness) {
                true -> profilesRepository.getPrivateProfile()
                // Business mode uses the first profile in the list; an empty list makes first()
                // throw, and that error reaches showError.
                false -> profilesRepository.getBusinessProfiles().map { it.first() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A profile without a default payment profile stores "", which disables the
                    // duplicate check in onSaveClick.
                    newCardId = it.defaultPaymentProfile?.id ?: ""
                    updateProfilesBlocking()
                },
                { showError(it, ::checkNewCardForProfile) }
            )
        )
    }

    fun updateProfilesBlocking() {
        // Releasing first makes the profile stream observed below deliver fresh data.
        profilesRepository.releaseProfiles()
        refreshing.value = false
        disposables.addDisposable(paymentCardRepository.getAllPaymentProfiles()
            .flatMapObservable { profilesRepository.observeProfiles() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    refreshing.value = false
                    navigateBackEvent.value = Unit
                },
                { showError(it, ::updateProfilesBlocking) }
            )
        )
    }
}
