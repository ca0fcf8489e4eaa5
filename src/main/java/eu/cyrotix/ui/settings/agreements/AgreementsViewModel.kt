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
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

internal class AgreementsViewModel(
    private val agreementsRepository: AgreementsRepository,
    private val profilesRepository: ProfilesRepository,
    private val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    private val agreementsData = MutableLiveData<List<Agreement>>()
    internal val agreements: LiveData<List<Agreement>> = agreementsData

    private val acceptedIdsData = MutableLiveData<MutableSet<String>>(mutableSetOf())
    internal val acceptedIds: LiveData<MutableSet<String>> = acceptedIdsData

    private val canSaveData = MutableLiveData(false)
    internal val canSave: LiveData<Boolean> = canSaveData

    /**
     * Compared with acceptedIds in updateCanSave to detect an unchanged selection.
     */
    private var originalIds = mutableListOf<String>()

    private var savedIds = mutableListOf<String>()

    /**
     * Runs before any data arrives, so canSave starts false because agreements are still null.
     */
    init {
        download()
        updateCanSave()
    }

    internal fun updateCanSave() {
        // Saving needs every required agreement accepted and a selection that differs from the original one
        canSaveData.value = (agreementsData.value?.filter { it.required }?.all { acceptedIdsData.value?.contains(it.id) ?: false } ?: false) &&
                !(acceptedIds.value?.toTypedArray() contentEquals originalIds.toTypedArray())
    }


    fun download() {
        loading.value = true
        disposables.addDisposable(agreementsRepository.getAgreements()
            .zipWith(agreementsRepository.getAgreementAcceptances()
                .onErrorReturnItem(emptyList()), BiFunction { agreements: List<Agreement>, acceptances: List<AgreementAcceptance> ->
                Pair(agreements, acceptances)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (agreements, acceptedIds) ->
                loading.value = false
                agreementsData.value = agreements
                this.acceptedIdsData.value = acceptedIds.map(AgreementAcceptance::id).toMutableSet()
                // savedIds is empty until saveItems() succeeds, so before that any non-empty
                // selection counts as a change.
                originalIds = savedIds.toMutableList()
            }, { throwable ->
                loading.value = false
                errorMessage.value = throwable.getMessage(R.string.error_ws_connect)
                // Retry reloads everything, and dismissing leaves the screen.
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
                // Keeps the loaded agreement ids that the response contains, in agreement list
                // order.
                savedIds = agreements.value.orEmpty().map(Agreement::id).filter(it::contains).toMutableList()
                updateCanSave()
                dispatcher.popUpMapFragment()
            }, { throwable ->
                refreshing.value = false
                errorMessage.value = throwable.getMessage(R.string.error_ws_connect)
                dispatcher.navigateBack()
            }))
    }

    fun saveItems(key: String) {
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
                        sendAgreementProperties(acceptances)
                        dispatcher.navigateToContact(key)
                    }, { error ->
                        loading.value = false
                        errorMessage.value = error.getMessage(R.string.error_ws_connect)
                        errorCallback.value = ::saveItems
                    }))
            }
        }
    }

    private fun sendAgreementProperties(agreements: List<AgreementAcceptance>) {
        AmProperties().apply {
            agreements.forEach {
                // Agreements without a type send no property. Otherwise the property name is the
                // type's string form and its value is the accepted flag.
                it.type?.also { type ->
                    addProperty(type.toString(), it.accepted)
                } ?: return@forEach
            }
        }.also(salesManago::sendUserProperties)
    }
}
