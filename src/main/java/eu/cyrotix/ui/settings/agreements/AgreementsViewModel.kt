/*
 * Loads the agreements and their acceptances together and keeps the accepted ids in a mutable set
 * that the screen edits in place. Saving is enabled only when every required agreement is accepted
 * and the selection differs from the loaded one. Saving first fetches the mobile-tracking
 * agreement, then sends an acceptance for every agreement, reports them as user properties to
 * AmMonitor and returns to the map. Failures set errorMessage, which shows a dialog, and only then
 * set the retry and dismiss callbacks.
 */
package eu.cyrotix.ui.settings.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.MobileTrackingAgreement
import android.content.Context
import org.koin.core.component.get
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class AgreementsViewModel(
    private val agreementsRepository: AgreementsRepository,
    private val profilesRepository: ProfilesRepository,
    val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    val agreementsData = MutableLiveData<List<Agreement>>()
    internal val agreements: LiveData<List<Agreement>> = agreementsData

    /**
     * Starts as an empty set, so the value is not null before loading; download replaces it with a
     * new set.
     */
    val acceptedIdsData = MutableLiveData<MutableSet<String>>(mutableSetOf())
    internal val acceptedIds: LiveData<MutableSet<String>> = acceptedIdsData

    private val canSaveData = MutableLiveData(false)
    val canSave: LiveData<Boolean> = canSaveData

    /**
     * Accepted ids as loaded, which updateCanSave uses as the baseline.
     */
    var originalIds = mutableListOf<String>()

    var savedIds = mutableListOf<String>()


    /** Retry and dismiss actions of the error shown through errorMessage; read when a button is pressed. */
    val errorCallback = MutableLiveData<(() -> Unit)?>()
    val errorDismissCallback = MutableLiveData<(() -> Unit)?>()

    /**
     * Setting a message shows it as an error dialog; its buttons run the errorCallback and
     * errorDismissCallback set right after it (both are cleared first, so none is left from an
     * earlier error).
     */
    val errorMessage = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            errorCallback.setValue(null)
            errorDismissCallback.setValue(null)
            value?.let {
                showErrorMessage(it, null, positiveButtonTextRes = R.string.common_retry, negativeButtonTextRes = R.string.common_close,
                    onPositiveButtonCallback = { errorCallback.value?.invoke() }, onNegativeButtonCallback = { errorDismissCallback.value?.invoke() })
            }
        }
    }

    /** The error's own message, or the given text when it has none. */
    private fun Throwable.getMessage(fallback: Int): String = message ?: get<Context>().getString(fallback)

    private fun NavigationDispatcher.popUpMapFragment() = popBackToMap()

    /** After saving from a mobile-tracking prompt the user goes back to the map as well. */
    private fun NavigationDispatcher.navigateToContact(agreementId: String) = popBackToMap()

    /** Saves the acceptances for the given agreement; without one nothing is saved. */
    fun saveItemsAndNavigate(key: String?) {
        key?.let { saveItems(it) }
    }

    /**
     * At this point agreementsData is still null, so canSave starts out false.
     */
    init {
        download()
        updateCanSave()
    }

    internal fun updateCanSave() {
        // Saving needs every required agreement accepted and a selection that differs from the original one
        canSaveData.value = (agreementsData.value?.filter { it.required }?.all { acceptedIdsData.value?.contains(it.id) ?: false } ?: false) &&
                !(acceptedIds.value == originalIds.toSet())
    }


    fun download() {
        loading.value = true
        // zipWith waits for both requests; if either one fails, the error branch runs.
        disposables.addDisposable(agreementsRepository.getAgreements()
            .zipWith(agreementsRepository.getAgreementAcceptances(), BiFunction { agreements: List<Agreement>, acceptances: List<AgreementAcceptance> ->
                Pair(agreements, acceptances)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (agreements, acceptedIds) ->
                loading.value = false
                agreementsData.value = agreements
                // Keeps only the accepted entries: [(a, true), (b, false)] gives {a}.
                this.acceptedIdsData.value = acceptedIds.filter { it.accepted }.map(AgreementAcceptance::id).toMutableSet()
                // The loaded selection is the baseline, so only a different selection counts as
                // a change.
                originalIds = this.acceptedIdsData.value.orEmpty().toMutableList()
            }, { throwable ->
                loading.value = false
                // The errorMessage setter clears both callbacks, so they must be set after it;
                // Retry reruns download and Close goes back.
                errorMessage.value = throwable.getMessage(R.string.error_ws_connect)
                errorCallback.value = ::download
                errorDismissCallback.value = dispatcher::navigateBack
            }))
    }

    fun saveItems() {
        refreshing.value = true
        disposables.addDisposable(agreementsRepository.getMobileTrackingAgreement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshing.value = false
                // Keeps the loaded agreement ids that equal the tracking agreement's id: ids [a,
                // b, c] with tracking id b give [b].
                savedIds = agreements.value.orEmpty().map(Agreement::id).filter(it::contains).toMutableList()
                updateCanSave()
                saveItemsAndNavigate(it.id)
            }, { throwable ->
                refreshing.value = false
                errorMessage.value = throwable.getMessage(R.string.error_ws_connect)
                // No callbacks are set after the message here, so neither dialog button runs an
                // action, and the screen goes back right away.
                dispatcher.navigateBack()
            }))
    }

    fun saveItems(key: String) {
        // Does nothing until both the agreements and the accepted set have values.
        agreements.value?.let { agreements ->
            acceptedIds.value?.let { acceptedIds ->
                val acceptances = agreements.map {
                    AgreementAcceptance(
                        it.id,
                        acceptedIds.contains(it.id),
                        it.type
                    )
                }
                disposables.addDisposable(agreementsRepository.acceptAgreements(acceptances, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Properties are sent only after the server call succeeds.
                        sendAgreementProperties(acceptances)
                        dispatcher.navigateToContact(key)
                    }, { error ->
                        loading.value = false
                        errorMessage.value = error.getMessage(R.string.error_ws_connect)
                        // The callback type takes no arguments, so this refers to saveItems()
                        // without a key, and Retry fetches the tracking agreement again before
                        // saving.
                        errorCallback.value = ::saveItems
                    }))
            }
        }
    }

    /**
     * Builds one property per acceptance, keyed by its type's text with the accepted flag as the
     * value, and skips acceptances without a type. The whole set then goes to sendUserProperties.
     */
    fun sendAgreementProperties(agreements: List<AgreementAcceptance>) {
        AmProperties().apply {
            agreements.forEach {
                it.type?.also { type ->
                    addProperty(type.toString(), it.accepted)
                } ?: return@forEach
            }
        }.also(salesManago::sendUserProperties)
    }
}

private val AgreementAcceptance.id: String get() = agreementId

private fun MobileTrackingAgreement.contains(agreementId: String) = id == agreementId
