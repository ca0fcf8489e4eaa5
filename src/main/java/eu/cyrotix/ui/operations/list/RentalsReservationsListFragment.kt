/*
 * Shows a paged list of rentals and reservations, narrowed on the device by boolean LiveData flags
 * in the view model, and offers a date-range picker capped at 30 days. Each emission of the
 * rentals stream is filtered through matchesFilters and then handed to the paging adapter. The
 * initialLoading and rentalsLoading flags both drive that filter and tint two toggle views,
 * emptyText and headerText. Tapping an item opens its summary through the dispatcher, and a
 * confirmed date range goes to DateRangePickListener.
 */
package eu.cyrotix.ui.operations.list

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.paging.filter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.DialogInvalidDateBinding
import eu.cyrotix.ui.databinding.FragmentRentalsListBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.CalendarDateRangeValidation
import eu.cyrotix.ui.utils.withLoadStateAdapters
import org.joda.time.DateTime
import app.invoice.ui.DateRangePickListener

class RentalsReservationsListFragment :
  BaseFragment<RentalsReservationsListViewModel, FragmentRentalsListBinding>(
    clazz = RentalsReservationsListViewModel::class,
  )
{
  override val layoutId: Int = R.layout.fragment_rentals_list

  override val themeColor: BaseColor = BaseColor.PRIMARY

  override val closeIconRes: Int = R.drawable.ic_close_black

  // Shown when the picked date range is longer than allowed
  private val dateRangeDialog: AlertDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first access and reused for every rejected range; it needs an attached fragment
    // because it calls requireContext.
    val builder = AlertDialog.Builder(requireContext())
    // Inflating from the builder's context makes the custom view use the dialog's theme.
    val dialogBinding = DialogInvalidDateBinding.inflate(LayoutInflater.from(builder.context))
    val dialog = builder.setView(dialogBinding.root)
      .setCancelable(true)
      .create()

    dialogBinding.iconImage.setOnClickListener { dialog.dismiss() }

    // The 30 put into the message must stay equal to the limit given to
    // CalendarDateRangeValidation in showPicker.
    dialogBinding.messageText.text =
      requireActivity().getString(R.string.date_picker_range_too_big, 30)

    dialog
  }

  /**
   * RESERVATION items open the summary with false, and RENTAL and RENTAL_WITH_RESERVATION items
   * open it with true.
   */
  val rentalsAdapter = RentalsReservationsAdapter {
    when(it.serviceType) {
      RentalOrReservation.ServiceType.RESERVATION -> {
        viewModel.dispatcher.toSummary(it.id, false)
      }
      else -> viewModel.dispatcher.toSummary(it.id, true)
    }
  }

  override fun observeViewModel() {
    viewModel.run {
      rentals.observe(this@RentalsReservationsListFragment) {
        // The flags are read when the data is filtered, so a flag is applied only to data filtered
        // after it changes.
        val data = it.filter { item -> item.matchesFilters() }
        rentalsAdapter.submitData(lifecycle, data)
      }
      initialLoading.observe(this@RentalsReservationsListFragment) {
        updateRentalButton(it)
      }
      rentalsLoading.observe(this@RentalsReservationsListFragment) {
        updateReservationButton(it)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The footer's retry action calls onReload, and initial load state and errors are passed to
    // the view model.
    binding.listRecycler.adapter =
      rentalsAdapter.withLoadStateAdapters(
        onInitialLoader = ::onListLoading,
        handleError = ::handleError,
        footer = RentalsReservationsLoadingAdapter(::onReload)
      )

    binding.rentalsListCalendar.setOnSafeClickListener {
      showPicker()
    }

    // Tints the toggles from any value already held, so they are correct before the observers
    // deliver.
    viewModel.initialLoading.value?.let { value ->
      binding.emptyText.run {
        updateRentalButton(value)
      }
    }

    viewModel.rentalsLoading.value?.let { value ->
      binding.headerText.run {
        updateReservationButton(value)
      }
    }

  }

  override fun navigateHome() {
    // The empty-bundle result under "POP_TO_MAP" is set before navigating back, so the parent can
    // react as this screen closes.
    setFragmentResult("POP_TO_MAP", bundleOf())
    viewModel.dispatcher.navigateBack()
  }

  private fun onListLoading(loading: Boolean) {
    viewModel.refreshing.setValue(loading)
  }

  private fun handleError(error: Throwable) {
    viewModel.handleError(error)
  }

  private fun onReload() {
    rentalsAdapter.retry()
  }

  private fun showPicker() {
    // Both dates must already be set; a null value throws here.
    val dates = viewModel.startDate.value!! to viewModel.endDate.value!!

    // Ranges longer than 30 days are rejected and the warning dialog is shown
    val dateValidator = CalendarDateRangeValidation(30) { dateRangeDialog.show() }

    // The stored range becomes the preselection, and setEnd keeps the calendar from going past the
    // current month.
    val picker = MaterialDatePicker.Builder.dateRangePicker()
      .setSelection(androidx.core.util.Pair(dates.first.millis, dates.second.millis))
      .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
      .setCalendarConstraints(
        CalendarConstraints.Builder()
          .setValidator(dateValidator)
          .setEnd(DateTime().millis)
          .build()
      )
      .build()

    // The picker needs the validator when it is built, so the validator only gets its picker
    // reference afterwards.
    dateValidator.datePicker = picker

    picker.addOnPositiveButtonClickListener(DateRangePickListener(this))

    picker.show(childFragmentManager, null)
  }

  /**
   * Null flags count as false. Example: a PRIVATE RESERVATION stays only when rentalsLoading and
   * reservationsLoading are both true. CORPORATION items are always dropped.
   */
  fun RentalOrReservation.matchesFilters(): Boolean {

    val matchesType = when (serviceType) {
      RentalOrReservation.ServiceType.RENTAL -> viewModel.initialLoading.value == true
      RentalOrReservation.ServiceType.RESERVATION -> viewModel.rentalsLoading.value == true
      RentalOrReservation.ServiceType.RENTAL_WITH_RESERVATION -> viewModel.initialLoading.value == true
    }

    // Stops before the profile check when the service type is hidden.
    if (!matchesType) return false

    val matchesProfile = when (this.profileType) {
      ProfileType.BUSINESS -> viewModel.loadError.value == true
      ProfileType.PRIVATE -> viewModel.reservationsLoading.value == true
      ProfileType.CORPORATION -> false
    }

    return matchesProfile
  }

  /**
   * When active, emptyText gets the red primary tint and white text. Otherwise it gets the neutral
   * tint and the theme's secondary text color.
   */
  fun updateRentalButton(active: Boolean) {

    binding.emptyText.backgroundTintList = ColorStateList.valueOf(
      ContextCompat.getColor(
        requireContext(),
        if (active) R.color.primary_500_red else R.color.neutral_200_red ))

    // колір тексту
    if (active) {
      binding.emptyText.setTextColor(
        ContextCompat.getColor(requireContext(), R.color.white))
    } else {
      binding.emptyText.setTextColor(ColorStateList.valueOf(
        requireContext().resolveThemeAttribute(R.attr.textSecondary)))
    }
  }

  /**
   * Matches updateRentalButton but uses primary_500 as the active tint for headerText.
   */
  fun updateReservationButton(active: Boolean) {

    binding.headerText.backgroundTintList = ColorStateList.valueOf(
      ContextCompat.getColor(
        requireContext(),
        if (active) R.color.primary_500 else R.color.neutral_200_red ))

    if (active) {
      binding.headerText.setTextColor(
        ContextCompat.getColor(requireContext(), R.color.white))
    } else {
      binding.headerText.setTextColor(ColorStateList.valueOf(
        requireContext().resolveThemeAttribute(R.attr.textSecondary)))
    }
  }

}
