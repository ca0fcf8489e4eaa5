/*
 * Loads the agreement list together with the user's earlier acceptances, pre-selects the
 * agreements that are required or already accepted, and enables Next only while every required
 * agreement is selected. download runs from init and again after migrate succeeds, and it ends by
 * calling updateNextEnabled. onNextClick turns the loaded list and the selected ids into one
 * acceptance per agreement and submits them. On success it sends those acceptances to AmMonitor as
 * user properties and hands the same snapshot to CallbackDispatcher. loading covers the initial
 * fetch, while refreshing covers migration and submission.
 */
package eu.cyrotix.ui.registration.userdata.agreements

import app.navigation.CallbackDispatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.MigrationRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class RegisterAgreementsViewModel(
    private val agreementsRepository: AgreementsRepository,
    private val migrationRepository: MigrationRepository,
    private val salesManago: AmMonitor,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    val mutableAgreements = MutableLiveData<List<Agreement>>()
    val agreements: LiveData<List<Agreement>> = mutableAgreements

    /**
     * Starts as an empty set so it is never null before the first download. Changing the set in
     * place does not notify LiveData observers, which is why reemit exists to push the current
     * value again.
     */
    val mutableSelectedIds = MutableLiveData<MutableSet<String>>(mutableSetOf())
    val selectedIds: LiveData<MutableSet<String>> = mutableSelectedIds

    /**
     * Null until agreements load, because the null-safe chain in updateNextEnabled yields null
     * when the list is missing.
     */
    private val mutableNextEnabled = MutableLiveData<Boolean?>(false)
    val nextEnabled: LiveData<Boolean?> = mutableNextEnabled

    /**
     * Passed with the acceptances to acceptAgreements; nothing in this class sets it.
     */
    var isMarketingAllowed: Boolean = false

    /** The selected ids under the name the screen reads them by. */
    val acceptedIds: LiveData<MutableSet<String>> get() = selectedIds

    /** Emits the current value of one of this view model's own live data again. */
    fun <T> reemit(data: LiveData<T>) {
        (data as MutableLiveData<T>).reemit()
    }

    init {
        download()
    }

    fun download() {
        loading.value = true

        // A failed acceptances fetch becomes an empty list, so only the agreements request can
        // fail the zip and reach showError.
        disposables.addDisposable(Single.zip(
            agreementsRepository.getAgreements(),
            agreementsRepository.getAgreementAcceptances()
                .onErrorReturnItem(emptyList()),
            BiFunction { all, accepted -> all to accepted }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableAgreements.value = it.first
                // Example: A is required, B is optional, and C has an accepted acceptance, so the
                // selection is {A, C}. union drops an id that appears in both parts.
                mutableSelectedIds.value = it.first
                    .filter { item -> item.required }
                    .map { item -> item.id }
                    .union(it.second.filter { item -> item.accepted }.map { item -> item.agreementId })
                    .toMutableSet()

                updateNextEnabled()
                loading.value = false
            }, {
                loading.value = false
                // Retry runs download again; the second action navigates back.
                showError(it, ::download, dispatcher::navigateBack)
            }))
    }

    // Next is enabled once every required agreement has been selected.
    fun updateNextEnabled() {
        // Example: A and B are required and {A} is selected, so the value is false. With no
        // required agreements, all on an empty list gives true.
        mutableNextEnabled.value = agreements.value
            ?.filter { item -> item.required }
            ?.map { item -> item.id }
            ?.all { id -> mutableSelectedIds.value?.contains(id) ?: false }
    }

    fun migrate() {
        refreshing.value = true

        disposables.addDisposable(migrationRepository.migrate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshing.value = false
                // Reloads so that the list and the selection reflect the migrated state.
                download()
            }, {
                refreshing.value = false
                showError(it, ::migrate)
            }))
    }

    /** The continue button of the layout. */
    fun onContinueClicked() = onNextClick()

    fun onNextClick() {
        analytics.logEvent("sign_up_agreements", null)

        // The analytics event is logged even when nothing has loaded and the method returns here,
        // before refreshing is set.
        val agreementsSnapshot = agreements.value ?: return
        val selectedIds = this.selectedIds.value ?: return

        refreshing.value = true

        // Unselected agreements are sent as explicit false acceptances rather than being left out.
        val acceptances = agreementsSnapshot.map {
            AgreementAcceptance(
                it.id,
                selectedIds.contains(it.id),
                it.type
            )
        }

        disposables.addDisposable(agreementsRepository.acceptAgreements(acceptances, isMarketingAllowed)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs only after acceptAgreements completes successfully.
                    sendAcceptanceProperties(acceptances)
                    refreshing.value = false
                    // The registration status decides the next step.
                    CallbackDispatcher(this, agreementsSnapshot).run()
                },
                {
                    refreshing.value = false
                    showError(it, ::onNextClick)
                }
            ))
    }

    fun sendAcceptanceProperties(acceptances: List<AgreementAcceptance>) {
        AmProperties().apply {
            acceptances.forEach {
                // An acceptance with a null type is skipped. Otherwise its type's string form
                // becomes the property name, with the accepted flag as the value.
                addProperty(
                    it.type?.toString() ?: return@forEach,
                    it.accepted
                )
            }
        }.also { salesManago.sendUserProperties(it) }
    }
}
