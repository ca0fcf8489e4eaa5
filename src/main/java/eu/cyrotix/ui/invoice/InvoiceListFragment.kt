/*
 * Shows the invoice list with two profile-type filter chips and a date-range picker, all driven by
 * InvoiceListViewModel. onViewCreated fills the adapter from the current invoicesLive value and
 * applies the chip states already known. observeViewModel attaches an InvoiceListObserver to each
 * LiveData. filterInvoices recomputes the visible rows from the two chip flags, and a row tap goes
 * to the view model's shareDocument. The calendar button opens a MaterialDatePicker whose
 * validator callback shows dateErrorDialog.
 */
package eu.cyrotix.ui.invoice

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.invoice.ui.DateRangePickListener
import app.invoice.ui.InvoiceListObserver
import app.observers.TaskDispatcher
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.DialogInvalidDateBinding
import eu.cyrotix.ui.databinding.FragmentInvoicesBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.CalendarDateRangeValidation
import org.joda.time.DateTime

class InvoiceListFragment : BaseFragment<InvoiceListViewModel, FragmentInvoicesBinding>(InvoiceListViewModel::class) {
    override val layoutId: Int = R.layout.fragment_invoices
    override val themeColor: BaseColor = BaseColor.PRIMARY
    override val closeIconRes: Int = R.drawable.ic_close_black
    /**
     * A bound method reference, so every row tap reaches the view model through shareDocument.
     */
    private val adapter = InvoiceListAdapter(::shareDocument)
    var rangeStart: String = ""
    var rangeEnd: String = ""
    /**
     * Built lazily on first use and then reused for later invalid picks; requireContext throws if
     * this is first reached while the fragment is detached.
     */
    private val dateErrorDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = DialogInvalidDateBinding.inflate(LayoutInflater.from(builder.context))
        val dialog = builder.setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        dialogBinding.iconImage.setOnClickListener { dialog.dismiss() }
        // This 30 must match the limit passed to CalendarDateRangeValidation below, or the message
        // will disagree with the check.
        dialogBinding.messageText.text = requireActivity().getString(R.string.date_picker_range_too_big, 30)
        dialog
    }

    /**
     * Each LiveData gets its own InvoiceListObserver with a distinct index from 0 to 3, and the
     * fragment is passed as the lifecycle owner.
     */
    override fun observeViewModel() {
        viewModel.invoicesLive.observe(this, InvoiceListObserver(this, 0))
        viewModel.isLoadingLive.observe(this, InvoiceListObserver(this, 1))
        viewModel.isEmptyLive.observe(this, InvoiceListObserver(this, 2))
        viewModel.shareResultLive.observe(this, InvoiceListObserver(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration here, before the fragment is started;
        // permission results go to TaskDispatcher.
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            TaskDispatcher(this) as ActivityResultCallback<Map<String, Boolean>>
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.invoiceList.adapter = adapter
        // Seeds the rows from whatever invoicesLive holds now, or an empty list if it holds
        // nothing yet; all invoices start out visible.
        val invoices = viewModel.invoicesLive.value ?: emptyList()
        adapter.allInvoices = invoices
        adapter.visibleInvoices = invoices
        adapter.notifyDataSetChanged()

        binding.invoiceListCalendar.setOnSafeClickListener {
            // Both startDate and endDate must be set before the button is tapped, or the !!
            // throws.
            val dateRange = viewModel.startDate.value!! to viewModel.endDate.value!!
            val validation = CalendarDateRangeValidation(30) {
                dateErrorDialog.show()
            }
            // Opens in calendar mode with the current range preselected, and setEnd keeps the
            // calendar from going past the current month.
            val picker = MaterialDatePicker.Builder.dateRangePicker()
                .setSelection(androidx.core.util.Pair(dateRange.first.millis, dateRange.second.millis))
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(validation)
                        .setEnd(DateTime().millis)
                        .build()
                )
                .build()
            // The picker is attached to the validator only after build, because building the
            // picker needs the validator first.
            validation.datePicker = picker
            // The chosen range is handled by DateRangePickListener, not here.
            picker.addOnPositiveButtonClickListener(DateRangePickListener(this))
            picker.show(childFragmentManager, null)
        }

        // Applies chip states already known; a flag that is still null leaves its chip untouched.
        viewModel.isLoadingLive.value?.let(::updatePrivateChip)
        viewModel.isEmptyLive.value?.let(::updateBusinessChip)
    }

    override fun onBackPressed(): Boolean {
        // The bundle is empty, so only the POP_TO_MAP key carries meaning to any listener.
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.navigateBack()
        return false
    }

    private fun shareDocument(documentNumber: String, title: String) {
        viewModel.shareDocument(documentNumber, title)
    }

    /**
     * Tints headerText, which is fed from isEmptyLive: enabled gives a neutral600 background with
     * white text, and disabled gives neutral200 with textSecondary.
     */
    fun updateBusinessChip(isEnabled: Boolean) {
        binding.headerText.background.setTint(
            if (isEnabled) requireContext().resolveThemeAttribute(R.attr.neutral600)
            else requireContext().resolveThemeAttribute(R.attr.neutral200)
        )

        if (isEnabled) binding.headerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        else binding.headerText.setTextColor(ColorStateList.valueOf(requireContext().resolveThemeAttribute(R.attr.textSecondary)))
    }

    /**
     * Keeps PRIVATE invoices while isLoadingLive is true and BUSINESS invoices while isEmptyLive
     * is true, and treats a null flag as false. CORPORATION invoices are always dropped. For
     * example, flags true and false leave only PRIVATE rows. allInvoices is not changed.
     */
    fun filterInvoices(invoices: List<Invoice>) {
        val filtered = invoices.filter { invoice ->
            when (invoice.profileType) {
                ProfileType.PRIVATE -> viewModel.isLoadingLive.value ?: false
                ProfileType.BUSINESS -> viewModel.isEmptyLive.value ?: false
                ProfileType.CORPORATION -> false
            }
        }
        adapter.visibleInvoices = filtered
        adapter.notifyDataSetChanged()
    }

    /**
     * Same scheme as updateBusinessChip but for totalText; enabled uses colorPrimary, the same
     * tint the adapter gives PRIVATE row labels.
     */
    fun updatePrivateChip(isEnabled: Boolean) {
        binding.totalText.background.setTint(
            if (isEnabled) requireContext().resolveThemeAttribute(R.attr.colorPrimary)
            else requireContext().resolveThemeAttribute(R.attr.neutral200)
        )

        if (isEnabled) binding.totalText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        else binding.totalText.setTextColor(ColorStateList.valueOf(requireContext().resolveThemeAttribute(R.attr.textSecondary)))
    }
}
