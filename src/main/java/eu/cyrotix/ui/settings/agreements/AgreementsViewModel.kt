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
import app.agreements.callbacks.AgreementsViewModelConsumer
import app.rx.ResultHandler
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

    val acceptedIdsData = MutableLiveData<MutableSet<String>>(mutableSetOf())
    internal val acceptedIds: LiveData<MutableSet<String>> = acceptedIdsData

    private val canSaveData = MutableLiveData(false)
    val canSave: LiveData<Boolean> = canSaveData

    /**
     * Compared with acceptedIds in updateCanSave to detect an unchanged selection.
     */
    var originalIds = mutableListOf<String>()

    var savedIds = mutableListOf<String>()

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
            .subscribe(AgreementsViewModelConsumer(this, 2), AgreementsViewModelConsumer(this, 3)))
    }

    fun saveItems() {
        refreshing.value = true
        disposables.addDisposable(agreementsRepository.getMobileTrackingAgreement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AgreementsViewModelConsumer(this, 0), AgreementsViewModelConsumer(this, 1)))
    }

    fun saveItemsAndNavigate(key: String?) {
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
                        dispatcher.popBackToMap()
                    }, ResultHandler(this, acceptances)))
            }
        }
    }

    fun sendAgreementProperties(agreements: List<AgreementAcceptance>) {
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
