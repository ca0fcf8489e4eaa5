/*
 * Drives a trip-cost estimate screen where the user enters start and target addresses, a distance
 * or rent time, and a parking time, then picks a vehicle group and a vehicle from a pager.
 * onCreate gives the view model its history file, geocoder, tariffs, cached vehicles and any
 * previous valuation. It also starts loading the address history on an IO thread and listens for
 * duration results. onViewCreated attaches the three adapters and the input listeners, and
 * observeViewModel writes LiveData changes back into the views. The adapter callbacks write into
 * the view model and trigger a route or estimate recomputation. When a car id is passed, the start
 * field is disabled and the submit button is shown; otherwise the device's last known location is
 * requested.
 */
package eu.cyrotix.ui.valuation

import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import app.valuation.callbacks.ValuationObserver
import androidx.core.view.isVisible
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleStatus
import eu.cyrotix.base.ui.utils.CustomDivider
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.TimeUtils
import eu.cyrotix.base.ui.utils.font
import eu.cyrotix.base.ui.utils.size
import eu.cyrotix.base.ui.utils.setVisible
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.DurationType
import eu.cyrotix.ui.databinding.FragmentValuationBinding
import eu.cyrotix.ui.utils.BaseColor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class ValuationFragment() : BaseFragment<ValuationViewModel, FragmentValuationBinding>(ValuationViewModel::class) {

    /**
     * Assigned in onCreate and kept so that onPause can cancel its timers. It is null until
     * onCreate runs.
     */
    private var geocoderHelper: GeocoderHelper? = null

    override val layoutId: Int = R.layout.fragment_valuation

    override val themeColor: BaseColor = BaseColor.PRIMARY

    /**
     * Returns 0 instead of the close drawable when the current back-stack destination is the home
     * screen.
     */
    override val closeIconRes: Int get() {
        return if (findNavController().currentBackStackEntry?.destination?.id == R.id.homeFragment) 0
        else R.drawable.ic_close_black
    }

    /**
     * Lazy because requireActivity throws while the fragment is not attached. It is first read in
     * onCreate, and only when no car id was given.
     */
    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    /**
     * A tapped hint goes to whichever address field has focus, and that field loses focus. If
     * neither field is focused, no location changes, but the keyboard is still hidden and
     * readiness is still checked. The route is computed only once both locations are non-empty.
     */
    val addressAdapter =
        ValuationAddressAdapter { address: String ->
            val binding = binding
            when {
                binding.secondInput.hasFocus() -> {viewModel.startLocation.value = address; binding.secondInput.clearFocus()}
                binding.thirdInput.hasFocus() -> {viewModel.targetLocation.value = address; binding.thirdInput.clearFocus()}
            }
            this.hideKeyboard()
            requestValuationIfReady()
    }

    /**
     * The two callbacks move the pager one page back and one page forward from the current page.
     */
    val vehicleAdapter = ValuationVehicleAdapter({
        val binding = binding
        binding.viewPager.currentItem = binding.viewPager.currentItem - 1
    }, {
        val binding = binding
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    })

    /**
     * The group must be present in metamodelsPerGroup, because first throws otherwise. The first
     * vehicle's metamodel in that entry, or null if the entry has no vehicles, is stored before
     * the group, so recalculateEstimate sees both.
     */
    val metamodelGroupAdapter = ValuationMetamodelGroupAdapter { group ->
        viewModel.selectedMetamodel.value = viewModel.metamodelsPerGroup.first { it.group.id == group.id }.vehicles.firstOrNull()?.metamodel
        viewModel.selectedGroup.value = group
        viewModel.recalculateEstimate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ValuationFragmentArgs.fromBundle(requireArguments())
        val viewModel = viewModel
        val carId = args.carId
        val previousValuation = args.previousValuation
        // The address history file lives in the app's private files directory. It must be set on
        // the view model before loadAddressHistory runs below.
        val historyFile = File(requireContext().filesDir, "CYROTIX_ADDRESS_HISTORY")
        val geocoder = GeocoderHelper(requireContext())
        geocoderHelper = geocoder

        // The merged hints are recomputed whenever either the geocoder hints or the history
        // addresses change.
        viewModel.mergedAddressHints.addSource(viewModel.addressHints) { viewModel.mergeAddressHints() }
        viewModel.mergedAddressHints.addSource(viewModel.historyAddresses) { viewModel.mergeAddressHints() }
        viewModel.historyFile = historyFile
        viewModel.geocoderHelper = geocoder
        // a given vehicle fixes the start location and the metamodel
        viewModel.autoSelectMetamodel = carId.isNotBlank()
        viewModel.vehicleId = carId
        viewModel.loading.value = true
        // Uses the tariffs of the cached offers when a successful result is present; otherwise it
        // falls back to an empty list.
        viewModel.tariffs = viewModel.getOffersUseCase.offersSubject.value?.getOrNull()?.tariffs ?: emptyList()

        val vehicles: List<Vehicle<*>>? = viewModel.getVehiclesUseCase.vehiclesSubject.value
        // Runs only when vehicles are already cached and a vehicle id was passed. Only available
        // vehicles with a known last position are kept, and the !! calls below rely on that
        // filter.
        if (vehicles != null && viewModel.vehicleId.isNotEmpty()) {
            viewModel.availableVehicles = vehicles.filter {
                it.status == VehicleStatus.AVAILABLE && it.lastPosition() != null
            }
            val currentCoordinates = viewModel.currentCoordinates
            if (currentCoordinates != null) {
                for (vehicle in viewModel.availableVehicles) {
                    // distanceBetween writes the distance in metres into results[0]; a vehicle 1.2
                    // km away gets 1200f.
                    val results = FloatArray(1)
                    Location.distanceBetween(
                        vehicle.lastPosition()!!.latitude,
                        vehicle.lastPosition()!!.longitude,
                        currentCoordinates.latitude,
                        currentCoordinates.longitude,
                        results
                    )
                    vehicle.distance = results[0]
                }
            }
            // The chosen vehicle's last position becomes the current location. If the id is not
            // among the available vehicles, selectedVehicle is null and the location is left as it
            // was.
            val vehicle = viewModel.availableVehicles.firstOrNull { it.id == viewModel.vehicleId }
            viewModel.selectedVehicle = vehicle
            vehicle?.lastPosition()?.let {
                viewModel.updateCurrentLocation(it.latitude, it.longitude)
            }
        }
        // Runs after the selected vehicle and the current location have been set above.
        viewModel.loadMetamodels()

        // A previous valuation is restored only when the screen is opened for a vehicle. The
        // distance is stored as its string form in duration, and a null time becomes 0. A route is
        // requested only if the distance tab was active.
        if (viewModel.autoSelectMetamodel && previousValuation != null) {
            viewModel.isDistanceTabSelected.value = previousValuation.isDistanceTabSelected
            viewModel.duration.value = previousValuation.distance.toString()
            viewModel.time.value = previousValuation.time ?: 0L
            viewModel.parkingTime.value = previousValuation.parkingTime
            viewModel.startLocation.value = previousValuation.startLocation
            viewModel.targetLocation.value = previousValuation.targetLocation
            if (previousValuation.isDistanceTabSelected) {
                viewModel.computeRoute(null)
            }
            viewModel.reemit(viewModel.selectedMetamodel)
        }

        // The list is cleared before it is reloaded, so addresses from an earlier load are not
        // added a second time.
        viewModel.historyAddresses.value?.clear()
        // Addresses are emitted on the IO scheduler and appended on the main thread. Changing the
        // list in place does not notify LiveData observers, which is why each addition is followed
        // by reemit. On error, the list is replaced by a new empty one.
        val disposable = Observable.create<Address?> { emitter -> viewModel.loadAddressHistory(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ address ->
                if (address != null) {
                    viewModel.historyAddresses.value?.add(address)
                    viewModel.reemit(viewModel.historyAddresses)
                }
            }, { viewModel.historyAddresses.setValue(mutableListOf()) })
        viewModel.addDisposable(viewModel.disposables, disposable)

        if (!viewModel.autoSelectMetamodel) {
            // Only when no vehicle is given. lastLocation can deliver null when no fix is known,
            // and in that case the current location stays unchanged.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    viewModel.updateCurrentLocation(location.latitude, location.longitude)
                }
            }
        }
        // The DURATION value is written to the field named by DURATION_TYPE, and only when it
        // differs, so unchanged values do not retrigger observers. For example, a time of 3600
        // receiving 3600 is not rewritten, but the vehicle pages are still redrawn.
        setFragmentResultListener("DURATION_CHANGED") { requestKey, bundle ->
            if (requestKey == "DURATION_CHANGED") {
                val id = bundle.getLong("DURATION")
                val type = bundle.getString("DURATION_TYPE", "").run { DurationType.valueOf(this) }
                when (type) {
                    DurationType.RENT_TIME -> {
                        val current = viewModel.time.value
                        if (current == null || current != id) {
                            viewModel.time.value = id
                        }
                    }
                    DurationType.PARKING_TIME -> {
                        val current = viewModel.parkingTime.value
                        if (current == null || current != id) {
                            viewModel.parkingTime.value = id
                        }
                    }
                    else -> Unit
                }
                vehicleAdapter.notifyDataSetChanged()
            }
        }
        // Pans the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Re-emits every form value so that the observers from observeViewModel refill the inputs
     * whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reemit(viewModel.duration)
        viewModel.reemit(viewModel.time)
        viewModel.reemit(viewModel.parkingTime)
        viewModel.reemit(viewModel.startLocation)
        viewModel.reemit(viewModel.targetLocation)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the geocoder's pending timers so they do not fire while the screen is paused.
        geocoderHelper?.cancelAllTimers()
    }

    /**
     * Reading this property has side effects. If an address field has focus, its focus is cleared
     * and false is returned without consulting the base class. Only the first focused field is
     * handled on each read.
     */
    override val isLoading: Boolean get() {
        val binding = binding
        binding.secondInput.run {
            if (hasFocus()) {
                clearFocus()
                return false
            }
        }

        binding.thirdInput.run {
            if (hasFocus()) {
                clearFocus()
                return false
            }
        }
        return super.isLoading
    }

    override fun observeViewModel() {
        // route is observed twice: this observer redraws the vehicle pages, and a second one is
        // registered below.
        viewModel.route.observe(this) { vehicleAdapter.notifyDataSetChanged() }
        viewModel.startLocation.observe(this) { TextViewBindingAdapter.setText(binding.secondInput, it) }
        viewModel.targetLocation.observe(this) { TextViewBindingAdapter.setText(binding.thirdInput, it) }
        viewModel.time.observe(this) { setDurationText(binding.fourthInput, it) }
        // A null parking time is passed as 0, which setDurationText shows as empty text.
        viewModel.parkingTime.observe(this) { setDurationText(binding.firstInput, it ?: 0L) }
        viewModel.duration.observe(this) { binding.amountInput.setText(it) }
        viewModel.selectedGroupLive.observe(this) { metamodelGroupAdapter.selectedGroup = it }
        viewModel.selectedMetamodelLive.observe(this) { vehicleAdapter.notifyDataSetChanged() }
        viewModel.metamodelGroupsLive.observe(this) { metamodelGroupAdapter.groups = it }
        // The address list is rebuilt with the history hints first, followed by the geocoder
        // hints.
        viewModel.mergedAddressHints.observe(this) { addressAdapter.hints = it; addressAdapter.addresses.clear(); addressAdapter.addresses.addAll(it.historyHints + it.addressHints); addressAdapter.notifyDataSetChanged() }
        // Tab 0 stands for distance and tab 1 for the other mode.
        viewModel.isDistanceTabSelectedLive.observe(this) { binding.tabLayout.getTabAt(if (it) 0 else 1)?.select() }
        viewModel.selectedAddressLabelLive.observe(this) { addressAdapter.notifyDataSetChanged() }
        // The groups and the vehicle pages follow the route, the estimate and the chosen group.
        viewModel.route.observe(this, ValuationObserver(this, 0))
        viewModel.estimatedCost.observe(this, ValuationObserver(this, 2))
        viewModel.selectedGroupLive.observe(this, ValuationObserver(this, 8))
        viewModel.metamodelGroupsLive.observe(this, ValuationObserver(this, 10))
        // Opened for one vehicle, its metamodel is (de)selected again whenever the form's validity is recomputed.
        viewModel.isFormValidLive.observe(this) { viewModel.updateSelectedMetamodel() }
        viewModel.selectedMetamodelLive.observe(this, ValuationObserver(this, 9))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = binding.tabLayout
        // Only an explicit false selects tab 1; a value that has not been set yet falls back to
        // tab 0.
        tabLayout.getTabAt(if (viewModel.isDistanceTabSelectedLive.value == false) 1 else 0)?.select()
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    viewModel.run {
                        // Switching tabs also resets selectedAddressLabel to null.
                        isDistanceTabSelected.value = position == 0
                        selectedAddressLabel.value = null
                    }
                }
            }
        }
        tabLayout.addOnTabSelectedListener(listener)
        val binding = binding
        // Without a given vehicle, the start field gets a location icon that clears both the text
        // and startLocation. With a vehicle, the field gets a tinted background and is disabled
        // below.
        if (!viewModel.autoSelectMetamodel) {
            val inputLayout = binding.secondInputLayout
            inputLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_location)
            inputLayout.setEndIconOnClickListener {
                binding.secondInput.setText("")
                viewModel.startLocation.value = ""
            }
            binding.secondInputLayout.hint = getString(R.string.valuation_start_destination)
        } else {
            binding.secondInputLayout.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral_200_red))
        }
        binding.secondInputLayout.isEnabled = !viewModel.autoSelectMetamodel
        binding.secondInput.isEnabled = !viewModel.autoSelectMetamodel
        // Both address fields show and hide the same secondRecyclerView. The addressAdapter
        // callback therefore decides by focus which field a hint fills.
        binding.secondInput.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            binding.secondRecyclerView.isVisible = focused
        }
        // secondInput checks readiness on any editor action, while thirdInput checks it only on
        // Done.
        binding.secondInput.setOnEditorActionListener { _, actionId, _ ->
            requestValuationIfReady()
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.secondInput.clearFocus()
                true
            } else false
        }
        binding.thirdInput.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            binding.secondRecyclerView.isVisible = focused
        }
        binding.thirdInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestValuationIfReady()
                binding.thirdInput.clearFocus()
                true
            } else false
        }
        binding.amountInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.amountInput.clearFocus()
                true
            } else false
        }
        binding.run {
            secondRecyclerView.adapter = addressAdapter
            secondRecyclerView.addItemDecoration(CustomDivider(R.drawable.bg_list_divider_neutral300))
            viewPager.adapter = vehicleAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With no vehicles the selection becomes null; otherwise the page position
                    // indexes the adapter's vehicles.
                    val nextVehicle = if (vehicleAdapter.vehicles.isEmpty()) null else vehicleAdapter.vehicles[position]
                    val currentGroupId = viewModel.selectedMetamodel.value?.group?.id
                    viewModel.selectedMetamodel.value = nextVehicle
                    // The estimate is recalculated only when the group changes. Swiping between
                    // two vehicles of the same group changes only the selected metamodel.
                    if (nextVehicle?.group?.id != currentGroupId) {
                        viewModel.recalculateEstimate()
                    }
                }
            })
            firstRecyclerView.adapter = metamodelGroupAdapter
        }
        binding.submitButton.run {
            // The submit button is visible only when the screen was opened for a vehicle.
            setVisible(viewModel.autoSelectMetamodel)
            setOnClickListener {
                hideKeyboard()
                viewModel.submit()
            }
        }
    }


    override fun navigateHome() {
        // Pops back to the home destination and keeps home on the stack, since inclusive is false.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    /**
     * Both locations must be non-empty. Clearing focus first hides the hints list, and then the
     * route is computed.
     */
    fun requestValuationIfReady() {
        if (!viewModel.targetLocation.value.isNullOrEmpty() && !viewModel.startLocation.value.isNullOrEmpty()) {
            binding.secondInput.clearFocus()
            binding.thirdInput.clearFocus()
            viewModel.computeRoute()
        }
    }

    fun setDurationText(view: TextInputEditText, value: Long) {
        // A value of zero or less shows empty text. Otherwise, each space-separated word is styled
        // from the end of its digit count to its end. For example, a word "30min" has 2 digits, so
        // "min" gets the smaller font.
        if (value > 0) {
            val str = TimeUtils.formatDuration(value, false, false)
            val helper = SpanHelper(str, view)
            // the unit part of each word gets the smaller regular font
            str.split(" ").forEach { str2: String ->
                helper.addStyles(
                    str.indexOf(str2) + str2.filter { it.isDigit() }.length,
                    str.indexOf(str2) + str2.length,
                    size(R.dimen.text_xsmall),
                    font(R.font.ubuntu_regular),
                )
            }
            helper.apply()
        } else {
            view.setText("")
        }
    }

    /**
     * Same behaviour as requestValuationIfReady.
     */
    fun calculateValuation() = requestValuationIfReady()

    /**
     * Same behaviour as setDurationText.
     */
    fun showFormattedValue(view: TextInputEditText, value: Long) = setDurationText(view, value)
}
