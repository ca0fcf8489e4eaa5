/*
 * Holds a date range and a paged list of rentals and reservations for that range, along with
 * loading, empty and error flags, all as LiveData. The range defaults to four months before the
 * view model was built through the moment it was built. Construction calls loadRentals straight
 * away. loadRentals asks the repository for pages covering whole days and publishes each emitted
 * PagingData on the main thread. Other code sets the flags, then calls updateEmptyState to clear
 * or reload the list, or handleError to show a failure with a retry.
 */
package eu.cyrotix.ui.operations.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.domain.repos.RentalOrReservationRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

import org.joda.time.DateTime

class RentalsReservationsListViewModel(
   private val rentalOrReservationRepository: RentalOrReservationRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    /**
     * Both defaults are computed once, at construction. loadRentals dereferences both dates with
     * !!, so setting either to null makes the next load throw.
     */
    val mutableStartDate = MutableLiveData<DateTime>(DateTime().minusMonths(4))
    val startDate: LiveData<DateTime>
        get() = mutableStartDate

    val mutableEndDate = MutableLiveData<DateTime>(DateTime.now())
    val endDate: LiveData<DateTime>
        get() = mutableEndDate

    val mutableRentals = MutableLiveData<PagingData<RentalOrReservation>>()
    val rentals: LiveData<PagingData<RentalOrReservation>>
        get() = mutableRentals

    val mutableInitialLoading = MutableLiveData<Boolean>(true)
    val initialLoading: LiveData<Boolean>
        get() = mutableInitialLoading

    val mutableRentalsLoading = MutableLiveData<Boolean>(true)
    val rentalsLoading: LiveData<Boolean>
        get() = mutableRentalsLoading

    val mutableShowEmpty = MutableLiveData<Boolean>(false)
    val showEmpty: LiveData<Boolean>
        get() = mutableShowEmpty

    val mutableReservationsLoading = MutableLiveData<Boolean>(true)
    val reservationsLoading: LiveData<Boolean>
        get() = mutableReservationsLoading

    /**
     * Starts as true, like the loading flags, so updateEmptyState reloads rather than clears until
     * other code sets these flags to false.
     */
    val mutableLoadError = MutableLiveData<Boolean>(true)
    val loadError: LiveData<Boolean>
        get() = mutableLoadError

    init {
        loadRentals()
    }

    /**
     * Widens the range to whole days: the start moves to 00:00:00.000 and the end to 23:59:59.999.
     * For example, an end of 14:30 becomes 23:59:59.999 on the same day, so all of that day's
     * entries are included.
     */
    fun loadRentals() {
        disposables.addDisposable(
            rentalOrReservationRepository
                .getRentalsOrReservationsPaged(
                    mutableStartDate.value!!.withTimeAtStartOfDay(),
                    mutableEndDate.value!!.withTime(23, 59, 59, 999)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emission replaces the adapter's data as a whole. The error callback
                    // below is empty, so a failed stream changes nothing here.
                    mutableRentals.value = it
                }, {

                })
        )
    }

    /**
     * A failed page load is shown as an error whose retry reloads the list.
     */
    fun handleError(error: Throwable) {
        // Passing ::loadRentals as the retry action reloads with whatever dates are current at
        // retry time.
        showError(error, ::loadRentals)
    }

    fun updateEmptyState() {
        // Clears the list if there is no load error and reservations have finished loading, or if
        // both rentals and initial loading are done. Otherwise it reloads. Because the checks are
        // "== false", a null flag counts as not finished. With all defaults, loadError and
        // rentalsLoading are true, so this reloads.
        if ((mutableLoadError.value == false && mutableReservationsLoading.value == false) ||
            (mutableRentalsLoading.value == false && mutableInitialLoading.value == false)
        ) {
            mutableRentals.value = PagingData.empty()
        } else {
            loadRentals()
        }
    }
}
