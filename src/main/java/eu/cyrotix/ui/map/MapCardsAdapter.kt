/*
 * Feeds the map screen's card list with at most two cards: one for the current State (a horizontal
 * car carousel, an active rental card or an active reservation card) and one registration-status
 * card. The state property drives everything. Its setter reports each change through
 * onStateChange, and getItemCount and getItemViewType read it, together with the current
 * registration status, each time the list asks. The rental and reservation views write new states
 * back through their switch and expand callbacks. The switch path also calls notifyItemChanged(0),
 * so position 0 is rebuilt as the other card. collapseAll, resetCards and collapseService first
 * set a state and then pass this adapter and the list to MapCardsScroller.
 */
package eu.cyrotix.ui.map

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import eu.cyrotix.domain.models.Client
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.SliderLayoutManager
import eu.cyrotix.base.ui.utils.SnapHelperOneByOne
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client.Status.ACTIVE
import eu.cyrotix.domain.models.Client.Status.BLOCKED
import eu.cyrotix.domain.models.Client.Status.IN_DEBT
import eu.cyrotix.domain.models.Client.Status.PROFILE_CONFIRMATION
import eu.cyrotix.domain.models.Client.Status.REGISTRATION_STARTED
import eu.cyrotix.domain.models.Client.Status.REJECTED
import eu.cyrotix.domain.models.Client.Status.VERIFICATION
import eu.cyrotix.ui.map.MapCardsAdapter.State.CarCardExpanded
import eu.cyrotix.ui.map.MapCardsAdapter.State.Idle
import eu.cyrotix.ui.map.MapCardsAdapter.State.ServiceCollapsed
import eu.cyrotix.ui.map.MapCardsAdapter.State.ServiceExpanded
import eu.cyrotix.ui.registration.info.RegistrationInfoView
import eu.cyrotix.ui.rental.active.ActiveRentalView
import eu.cyrotix.ui.reservation.active.ActiveReservationView
import app.ui.helpers.MapCardsScroller
import kotlinx.parcelize.Parcelize

class MapCardsAdapter(
    @Suppress("SpellCheckingInspection")
    val rentalViewModel: ActiveRentalViewModel,
    val reservationViewModel: ActiveReservationViewModel,
    val userStatusViewModel: UserStatusViewModel,
    private val carsAdapter: VehicleMapAdapter,
    private val recyclerView: RecyclerView,
    state: State,
    private val mapViewModel: MapViewModel,
    private val onStateChange: (State) -> Unit,
    private val onSlideToCar: (Int) -> Unit,
    private val onSwitchClick: (Boolean) -> Unit,
    private val geocoderHelper: GeocoderHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index last reported by the slider layout manager; because it starts at 0, a first report of
     * index 0 does not call onSlideToCar.
     */
    private var selectedCarIndex: Int = 0

    private var isInitial: Boolean = true

    sealed class State : Parcelable {
        /**
         * For both service states, showBack true makes position 0 the rental card (view type 1)
         * and false makes it the reservation card (view type 2).
         */
        @Parcelize
        class ServiceExpanded(
            val showBack: Boolean,
        ) : State()

        @Parcelize
        class ServiceCollapsed(
            val showBack: Boolean,
        ) : State()

        @Parcelize
        object Idle : State()

        /**
         * When the carousel is bound, vehicleId is looked up in carsAdapter.vehicles and the list
         * scrolls to its index.
         */
        @Parcelize
        class CarCardExpanded(
            val vehicleId: String,
        ) : State()
    }

    /**
     * Adds one for a registration card and one for any non-Idle state. For example, VERIFICATION
     * with CarCardExpanded gives 1 + 1 = 2, while BLOCKED with a corporation profile selected and
     * Idle gives 0 + 0 = 0.
     */
    override fun getItemCount(): Int {
        val status = userStatusViewModel.registrationStatusData.value
        return (if (status?.status in statusesForCount || status?.deviceVerification == true ||
            status?.status == BLOCKED && !status.isCorporationProfileSelected ||
            status?.status == ACTIVE && status.isLowBalance && !status.isCorporationProfileSelected
        ) 1 else 0) +
            (if (state is CarCardExpanded || state is ServiceCollapsed || state is ServiceExpanded) 1 else 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MapCardHolder).bind()
    }

    /**
     * Position 0 shows the state's card, or the registration card when Idle. Any later position
     * can only be the registration card, and -1 marks a status that wants none.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 ->
                when (val s = state) {
                    is CarCardExpanded -> 0
                    is ServiceExpanded -> if (s.showBack) 1 else 2
                    is State.ServiceCollapsed -> if (s.showBack) 1 else 2
                    is Idle -> {
                        val status = userStatusViewModel.registrationStatusData.value
                        if (status?.status in statusesForCards) {
                            3
                        } else if (status?.deviceVerification == true) {
                            3
                        } else {
                            -1
                        }
                    }
                }
            1 -> {
                val status = userStatusViewModel.registrationStatusData.value
                if (status?.status in statusesForCards) {
                    3
                } else if (status?.deviceVerification == true) {
                    3
                } else {
                    -1
                }
            }
            else -> {
                // Past position 1, only device verification yields the registration type.
                val status = userStatusViewModel.registrationStatusData.value
                if (status?.deviceVerification == true) {
                    3
                } else {
                    -1
                }
            }
        }
    }

    /**
     * Types 3 and -1 both fall to the else branch, so any unmatched type still gets a
     * RegistrationInfoView; the carousel gets a fresh nested RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CarsListHolder(RecyclerView(parent.context, null))
            2 -> ReservationHolder(ActiveReservationView(parent.context, geocoderHelper))
            1 -> RentalHolder(ActiveRentalView(parent.context))
            else -> RegistrationStatusHolder(RegistrationInfoView(parent.context))
        }
    }

    /**
     * The state becomes Idle, which drops the state card from the count, before the scroller is
     * called.
     */
    fun collapseAll() {
        state = Idle
        MapCardsScroller.scrollToCard(this, 6, recyclerView)
    }

    fun resetCards() {
        state = Idle
        MapCardsScroller.scrollToCard(this, 9, recyclerView)
    }

    /**
     * Assigning to state is the only place onStateChange fires, so callbacks and helpers below
     * always assign to it rather than to the field.
     */
    var state: State = Idle
        set(value) {
            field = value
            onStateChange(field)
            if (field is ServiceCollapsed) {
                // Any exception from the collapse hook is swallowed, so the new state stays stored
                // and reported regardless.
                try {
                    ServiceController.onServiceCollapsed()
                } catch (e: Exception) {
                }
            }
        }

    /**
     * fromUser becomes showBack, so true leads to the rental card at position 0 and false to the
     * reservation card.
     */
    fun collapseService(fromUser: Boolean) {
        state = State.ServiceCollapsed(fromUser)
        MapCardsScroller.scrollToCard(this, 7, recyclerView)
    }

    /**
     * The property initializer stores Idle directly, without the setter; this assignment runs the
     * setter, so onStateChange sees the constructor's state once.
     */
    init {
        this.state = state
    }

    /**
     * BLOCKED is here but not in statusesForCount, because the count checks BLOCKED separately and
     * skips it when a corporation profile is selected.
     */
    private val statusesForCards = listOf(
        IN_DEBT,
        VERIFICATION,
        REGISTRATION_STARTED,
        BLOCKED,
        REJECTED,
        PROFILE_CONFIRMATION,
    )

    private val statusesForCount = listOf(
        IN_DEBT,
        VERIFICATION,
        REGISTRATION_STARTED,
        REJECTED,
        PROFILE_CONFIRMATION,
    )

    inner class RegistrationStatusHolder(
        @Suppress("SpellCheckingInspection")
        val view: RegistrationInfoView,
    ) : MapCardHolder(view) {

        override fun bind() {
            view.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // getDimension returns float pixels and toInt truncates before doubling, so a
                // spacer of 10.5 gives 20 side margins, not 21.
                val marginX = view.resources.getDimension(R.dimen.spacer).toInt() * 2
                setMargins(marginX, topMargin, marginX, bottomMargin)
            }
            view.userStatusViewModel = userStatusViewModel
        }
    }

    inner class ReservationHolder(
        @Suppress("SpellCheckingInspection")
        val view: ActiveReservationView,
    ) : MapCardHolder(view) {

        override fun bind() {
            view.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                val marginX = view.resources.getDimension(R.dimen.spacer).toInt()
                setMargins(marginX * 2, marginX, marginX * 2, bottomMargin)
            }
            view.model = reservationViewModel
            // Whichever way the switch leaves the view, the state becomes a showBack-true state,
            // so rebinding position 0 replaces the reservation card with the rental card.
            view.onSwitchClick = {
                state = if (view.expanded) {
                    onSwitchClick(true)
                    ServiceExpanded(true)
                } else {
                    onSwitchClick(true)
                    State.ServiceCollapsed(true)
                }
                this@MapCardsAdapter.notifyItemChanged(0)
            }
            view.rentalModel = rentalViewModel
            // Expanding or collapsing keeps showBack false, so this card stays at position 0.
            view.onExpandListener = { expanded ->
                state = if (expanded) {
                    ServiceExpanded(false)
                } else {
                    State.ServiceCollapsed(false)
                }
            }
            // The view's expansion is made to match the adapter state on every bind, not the
            // view's own previous state.
            if (state is ServiceExpanded) {
                view.expand()
            } else {
                view.collapse()
            }
        }
    }

    internal inner class RentalHolder(
        @Suppress("SpellCheckingInspection")
        val view: ActiveRentalView,
    ) : MapCardHolder(view) {

        override fun bind() {
            view.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                val marginX = view.resources.getDimension(R.dimen.spacer).toInt()
                setMargins(marginX * 2, marginX, marginX * 2, bottomMargin)
            }
            view.model = rentalViewModel
            // Mirrors the reservation switch: showBack false turns position 0 into the reservation
            // card after notifyItemChanged(0).
            view.onSwitchClick = {
                state = if (view.expanded) {
                    onSwitchClick(false)
                    ServiceExpanded(false)
                } else {
                    onSwitchClick(false)
                    State.ServiceCollapsed(false)
                }
                this@MapCardsAdapter.notifyItemChanged(0)
            }
            // A cancelled rental reloads the map's vehicles through the map view model.
            view.onCancelled = {
                mapViewModel.reloadVehicles()
            }
            view.reservationModel = reservationViewModel
            view.onExpandListener = { expanded ->
                state = if (expanded) {
                    ServiceExpanded(true)
                } else {
                    State.ServiceCollapsed(true)
                }
            }
            if (state is ServiceExpanded) {
                view.expand()
            } else {
                view.collapse()
            }
        }
    }

    inner class CarsListHolder(
        @Suppress("SpellCheckingInspection")
        val view: RecyclerView,
    ) : MapCardHolder(view) {

        override fun bind() {
            view.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(
                    leftMargin,
                    view.resources.getDimension(R.dimen.spacer).toInt(),
                    rightMargin,
                    bottomMargin,
                )
            }
            view.adapter = carsAdapter
            // The slider reports the centred item index; onSlideToCar runs only when that index
            // differs from the stored one, and the index is stored either way.
            view.layoutManager =
                SliderLayoutManager(view.context, view, HORIZONTAL, false, 0.8f) {
                    isInitial = false
                    if (selectedCarIndex != it) {
                        onSlideToCar(it)
                    }
                    selectedCarIndex = it
                }
            view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Clears any fling listener left from an earlier bind of this view before a new snap
            // helper is attached.
            view.onFlingListener = null
            SnapHelperOneByOne().attachToRecyclerView(view)
            (state as? CarCardExpanded)?.vehicleId?.let { carId ->
                val index =
                    carsAdapter.vehicles.indexOfFirst { it.id == carId }
                // indexOfFirst returns -1 for an unknown vehicleId, in which case the list is not
                // scrolled.
                if (index >= 0) {
                    view.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * Every holder rebinds from adapter state alone, so onBindViewHolder ignores the position.
     */
    abstract inner class MapCardHolder(@Suppress("SpellCheckingInspection") view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind()
    }

    /** Posts the card updates after the current state change has returned. */
    val handler = Handler(Looper.getMainLooper())

    /** Set once a car card went to full screen after a change of the selected car. */
    var wentFullScreen = false

    /** Statuses whose registration is complete, so no registration card is needed. */
    val completedStatuses = Client.Status.values().filter { it !in statusesForCards }

    /**
     * The state property's setter already has the JVM name setState(State), so this function is
     * renamed for the JVM; Kotlin callers still call setState.
     */
    @JvmName("changeState")
    fun setState(state: State) {
        this.state = state
    }

    /** Collapses to the rental card ([showBack] true) or the reservation card. */
    fun collapseServiceCard(showBack: Boolean) = collapseService(showBack)

    fun animateToIdle() = collapseAll()

    /**
     * rental true passes showBack true, so the rental card is shown at position 0.
     */
    fun showActiveCard(rental: Boolean) = collapseService(rental)

    fun clearCards() = resetCards()
}
