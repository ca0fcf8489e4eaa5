/*
 * Loads a rental summary from RentalRepository for the rentalId and isRental flag set on this view
 * model, and publishes its parts as LiveData. A caller sets those two values and then calls
 * getData. The result arrives on the main thread, where RentalSummaryConsumer fills most fields
 * through the mutable getter aliases and buildChargeItems fills the charge rows. Each private
 * MutableLiveData has a read-only LiveData view for observers. The getters hand out the same
 * mutable objects for writing.
 */
package eu.cyrotix.ui.rental.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Summary
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.utils.formatTwoDecimals

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import rental.summary.observers.RentalSummaryConsumer

class RentalSummaryViewModel(
   val rentalRepository: RentalRepository,
   navigationDispatcher: NavigationDispatcher,
   firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

   /**
    * Starts false, and getData reads it with !!, so it must never be set to null.
    */
   private val _isRental = MutableLiveData(false)
   val isRentalLive: LiveData<Boolean> = _isRental

   private val _coordinates =
      MutableLiveData<Pair<Coordinates?, Coordinates?>?>(null)
   val coordinatesLive: LiveData<Pair<Coordinates?, Coordinates?>?> =
      _coordinates

   private val _rentalTitle = MutableLiveData("")
   val rentalTitleLive: LiveData<String> = _rentalTitle

   private val _rentalSubtitle = MutableLiveData("")
   val rentalSubtitleLive: LiveData<String> = _rentalSubtitle

   private val _totalPrice = MutableLiveData<String>()
   val totalPriceLive: LiveData<String> = _totalPrice

   private val _startDate = MutableLiveData<String>()
   val startDateLive: LiveData<String> = _startDate

   private val _endDate = MutableLiveData<String>()
   val endDateLive: LiveData<String> = _endDate

   private val _vehicleName = MutableLiveData<String>()
   val vehicleNameLive: LiveData<String> = _vehicleName

   private val _plateNumber = MutableLiveData<String>()
   val plateNumberLive: LiveData<String> = _plateNumber

   val _isConfirmEnabled = MutableLiveData(false)
   val isConfirmEnabledLive: LiveData<Boolean> = _isConfirmEnabled

   private val _costItems = MutableLiveData<List<SummaryCostItem>>(emptyList())
   val costItemsLive: LiveData<List<SummaryCostItem>> = _costItems

   private val _chargeItems = MutableLiveData<List<SummaryChargeItem>>(emptyList())
   val chargeItemsLive: LiveData<List<SummaryChargeItem>> = _chargeItems

   // The names RentalSummaryConsumer and the fragment write under. The observers read
   // totalPriceLive as the formatted total and startDateLive as the car image URL.
   val isRental get() = _isRental
   val coordinates get() = _coordinates
   val rentalTitle get() = _rentalTitle
   val rentalSubtitle get() = _rentalSubtitle
   val plateNumber get() = _totalPrice
   val carImage get() = _startDate
   val title get() = _endDate
   val vehicleName get() = _vehicleName
   val carRegNumber get() = _plateNumber
   val costItems get() = _costItems
   val chargeItems get() = _chargeItems

   /**
    * getData reads this on every call, including retries from the error path, so set it before the
    * first call.
    */
   var rentalId = ""
   var pendingCount = 0

   fun getData() {
      loading.setValue(true)
      // ConsumerSingleObserver is also a Disposable, so the same object is subscribed and then
      // added to disposables; disposing it cancels a request still in flight.
      val observer = ConsumerSingleObserver<Summary>(
         { summary ->
            loading.setValue(false)
            // The vehicle, the total, the route and the cost rows (RentalSummaryConsumer kind 0 fills them).
            RentalSummaryConsumer(this, 0).accept(summary)
            // Runs after the consumer and replaces the whole list on each successful load.
            _chargeItems.setValue(buildChargeItems(summary))
         },
         { error ->
            loading.setValue(false)
            // offers a retry of the request or going back
            showError(error, ::getData, dispatcher::navigateBack)
         }
      )
      // observeOn moves both callbacks to the main thread, which LiveData.setValue requires;
      // without it a background emission would throw.
      rentalRepository.getRentalSummary(
         rentalId,
         _isRental.value!!
      )
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(observer)
      disposables.addDisposable(observer)
   }

   /**
    * Builds the charge rows in a fixed order: bonus, prepaid, then card. Each amount is divided by
    * 100.0 before formatting, so bonuses of 1250 become 12.5. The first two rows are added even at
    * zero, which gives two or three rows.
    */
   fun buildChargeItems(summary: Summary): List<SummaryChargeItem> {
      val items = mutableListOf<SummaryChargeItem>()
      items.add(
         SummaryChargeItem(
            label = R.string.prepaid_summary_bonus,
            value = formatTwoDecimals(summary.cost.bonuses / 100.0)
         )
      )
      items.add(
         SummaryChargeItem(
            label = R.string.prepaid_summary_prepaid,
            value = formatTwoDecimals(summary.cost.prepaid / 100.0)
         )
      )
      // The card row depends only on cardLast4 being present, not on the amount, so a card amount
      // of zero still gets a row.
      if (summary.cost.cardLast4 != null) {
         items.add(
            SummaryChargeItem(
               label = R.string.common_bank_card_hidden,
               value = formatTwoDecimals(summary.cost.card / 100.0),
               cardLast4 = summary.cost.cardLast4
            )
         )
      }
      return items
   }
}
