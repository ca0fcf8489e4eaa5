/*
 * Keeps the filter screen's state as LiveData: vehicle groups with selection flags, additional
 * parameters, and whether the reset and apply buttons are enabled. loadTypes subscribes to the
 * metamodel stream on the main thread and passes results and errors to two FilterLoadTypesConsumer
 * instances told apart by 0 and 1. The screen edits the lists through the mutable accessors.
 * Nothing observes those edits, so the button flags change only when updateButtonStates is called.
 */
package eu.cyrotix.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.FilterAdditionalParameter
import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import filter.ui.listeners.FilterLoadTypesConsumer

class FilterVehiclesViewModel(
    private val getMetamodelsUseCase: GetMetamodelsUseCase,
    val getOffersUseCase: GetOffersUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Lets apply stay enabled with nothing selected; it is read only in updateButtonStates.
     */
    var forceEnabled = false
    /**
     * Starts true, so both buttons are enabled until updateButtonStates first runs.
     */
    private val _resetEnabled = MutableLiveData(true)
    val resetEnabledLiveData: LiveData<Boolean> = _resetEnabled

    private val _applyEnabled = MutableLiveData(true)
    val applyEnabledLiveData: LiveData<Boolean> = _applyEnabled

    private val _filterGroups = MutableLiveData<List<FilterGroup>>()
    val groups: LiveData<List<FilterGroup>> = _filterGroups

    private val _filterAdditionalParameters = MutableLiveData<List<FilterAdditionalParameter>>()
    val additionalParameters: LiveData<List<FilterAdditionalParameter>> = _filterAdditionalParameters

    /** The lists as the screen and its listeners change them in place. */
    val mutableGroups: MutableLiveData<List<FilterGroup>>
        get() = _filterGroups
    val mutableAdditionalParameters: MutableLiveData<List<FilterAdditionalParameter>>
        get() = _filterAdditionalParameters

    /**
     * Apply reads the reset value set just above, so swapping the two steps would use a stale
     * value. For example, with nothing selected reset is false, and apply is false unless
     * forceEnabled is true.
     */
    fun updateButtonStates() {
        _resetEnabled.value =
            getSelectedIds().isNotEmpty() ||
            additionalParameters.value?.any { it.isSelected } ?: false
        _applyEnabled.value = forceEnabled || (resetEnabledLiveData.value == true)
    }

    /**
     * A group counts once, however many of its vehicles are selected. With 2 selected parameters
     * and one selected group holding 3 selected vehicles, the result is 3.
     */
    fun countSelected() =
        (_filterAdditionalParameters.value?.filter { it.isSelected }?.size ?: 0) + (
            _filterGroups.value?.filter { group ->
                group.isSelected && group.listOfVehicle.any { it.isSelected }
            }?.size
                ?: 0
        )

    /**
     * Vehicles flagged inside an unselected group are skipped, and duplicate ids are kept in group
     * order.
     */
    fun getSelectedIds(): List<String> =
        mutableListOf<String>().apply {
            _filterGroups.value?.filter { it.isSelected }?.forEach { group ->
                group.listOfVehicle.filter { it.isSelected }.forEach {
                    add(it.metamodel.id)
                }
            }
        }

    /**
     * The subscription joins disposables, so it ends with the view model. The first consumer takes
     * emissions and the second takes the error.
     */
    fun loadTypes(filterAdditionalParameters: Array<String>) {
        loading.value = true
        disposables.addDisposable(
            getMetamodelsUseCase.observeMetamodels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FilterLoadTypesConsumer(this, filterAdditionalParameters, 0),
                    FilterLoadTypesConsumer(this, filterAdditionalParameters, 1),
                )
        )
    }
}
