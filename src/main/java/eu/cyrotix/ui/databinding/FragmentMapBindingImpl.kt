/*
 * Binds the map screen to a MapViewModel. Only its selectedIndex LiveData is observed, and it sets
 * the text of titleText and the visibility of bottomSheet. Everything else happens once on the
 * first pass, when seven click listeners are attached to seven views. Each listener reports its
 * number to onClicked, which calls into the view model or its dispatcher. Most views are reached
 * through private aliases of the base class properties, so the names used here differ from the
 * base class names.
 */
package eu.cyrotix.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.MapView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import eu.cyrotix.base.ui.binding.CustomViewsBinding
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.generated.callback.OnClickListener
import eu.cyrotix.ui.map.ActiveRentalViewModel
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.map.MapViewModel
import eu.cyrotix.ui.map.UserStatusViewModel
import eu.cyrotix.ui.menu.MenuView
import eu.cyrotix.ui.shared.CalculatorView

/**
 * Passes 1 as the number of observed LiveData fields; only selectedIndex is registered, at local
 * id 0.
 */
class FragmentMapBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentMapBinding(
    bindingComponent, root, 1,
    bindings[0] as DrawerLayout?, bindings[4] as AppCompatTextView?, bindings[3] as ConstraintLayout?,
    bindings[2] as ImageButton?, bindings[1] as ImageButton?, bindings[13] as FrameLayout?, bindings[9] as MapView?,
    bindings[11] as ImageView?, bindings[12] as RecyclerView?, bindings[14] as MenuView?,
    bindings[10] as FloatingActionButton?, bindings[6] as ImageButton?, bindings[7] as TextView?,
    bindings[5] as ImageButton?
),
    OnClickListener.Listener {

    /**
     * mapBindings fills 15 slots: 0-8 are tagged views and 9-14 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    // The views under the names this class reads; the base class keeps them by layout position.
    private val map3: View get() = drawerLayout
    /**
     * mapHeader is titleText and headerText is bottomSheet, so the selected index text goes to
     * titleText and its visibility to bottomSheet.
     */
    private val mapHeader: TextView get() = titleText
    private val headerText: View get() = bottomSheet
    private val zoomInBtn: View get() = zoomInButton
    private val zoomOutBtn: View get() = zoomOutButton
    private val mapLocationBtn: View get() = locateButton
    private val mapSearchBtn: View get() = searchText
    private val menuBtn: View get() = menuButton

    // Bit 0: selected index LiveData, bit 1: view model, bit 5: initial binding.
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * This slot 8 view is not held by the base class, and is kept here so it can receive the
     * calculator listener.
     */
    @JvmField
    val calculatorView: CalculatorView
    @JvmField
    val menuClickListener: View.OnClickListener
    @JvmField
    val birdmanClickListener: View.OnClickListener
    @JvmField
    val locationClickListener: View.OnClickListener
    @JvmField
    val calculatorClickListener: View.OnClickListener
    @JvmField
    val cardsExpandClickListener: View.OnClickListener
    @JvmField
    val mapRefreshClickListener: View.OnClickListener
    @JvmField
    val backClickListener: View.OnClickListener

    /**
     * Clears, through the aliases, the tags that mapBindings used to find the bound views, then
     * links root to this binding.
     */
    init {
        this.map3.tag = null
        this.mapHeader.tag = null
        this.headerText.tag = null
        this.zoomInBtn.tag = null
        this.zoomOutBtn.tag = null
        this.mapLocationBtn.tag = null
        this.mapSearchBtn.tag = null
        this.calculatorView = (bindings[8] as CalculatorView).apply { tag = null }
        this.menuBtn.tag = null

        root.setTag(R.id.dataBinding, this)

        // Listener ids and their effect in onClicked: 1 prepaids, 2 and 3
        // openFilters, 4 and 5 loadCityData(true), 6 payment setup, 7 valuation.
        menuClickListener = OnClickListener(this, 6)

        birdmanClickListener = OnClickListener(this, 4)

        locationClickListener = OnClickListener(this, 2)

        calculatorClickListener = OnClickListener(this, 7)

        cardsExpandClickListener = OnClickListener(this, 5)

        mapRefreshClickListener = OnClickListener(this, 3)

        backClickListener = OnClickListener(this, 1)

        // Bit 5 alone makes the first pass run the selected index group (mask 35 includes 32) and
        // attach the listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the selectedIndex LiveData, is routed; any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSelectedIndex(data as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * fieldId 0 marks bit 0, which is part of mask 35.
     */
    private fun onChangeSelectedIndex(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        return true
    }

    /**
     * Id 1 stores the MapViewModel and sets bit 1, so the selected index source is re-registered
     * on the next pass. Ids 2, 3 and 4 cast the value, so a wrong type throws, and return true,
     * but keep nothing and request no rebind. Any other id returns false.
     */
    override fun setVariable(variableId: Int, data: Any?): Boolean {
        when (variableId) {
            1 -> {
                this.viewModel = data as MapViewModel?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2L
                }
                notifyPropertyChanged(1)
                super.requestRebind()
                return true
            }
            4 -> {
                data as UserStatusViewModel?
                return true
            }
            2 -> {
                data as ActiveRentalViewModel?
                return true
            }
            3 -> {
                data as ActiveReservationViewModel?
                return true
            }
            else -> return false
        }
    }

    public override fun executeBindings() {
        val currentDirtyFlags: Long = synchronized(this) {
            val currentDirtyFlags: Long = this.dirtyFlags
            this.dirtyFlags = 0
            currentDirtyFlags
        }
        val viewModel = this.viewModel
        // 35 = 32 + 2 + 1, so the first pass, a new view model or a selected index change
        // recomputes the header.
        val selectedIndexDirtyFlags = 35L and currentDirtyFlags
        var headerTextTextValueInt: String? = null
        var headerTextViewVisibility = 0
        if (selectedIndexDirtyFlags != 0L) {
            val selectedIndexLive: LiveData<Int>? = viewModel?.selectedIndex
            updateLiveDataRegistration(0, selectedIndexLive)
            val viewModelSelectedIndexLiveValue: Int? = selectedIndexLive?.value
            // A null index leaves the text null, and the visibility test below treats null as 0.
            if (viewModelSelectedIndexLiveValue != null) {
                headerTextTextValueInt = viewModelSelectedIndexLiveValue.toString()
            }
            // Index 3 gives the text "3" and goneIfFalse(true); index 0 gives "0" and
            // goneIfFalse(false).
            headerTextViewVisibility = Converters.goneIfFalse((viewModelSelectedIndexLiveValue ?: 0) > 0)
        }
        // Writes only when the values above were computed. With no view model it writes null text
        // and goneIfFalse(false).
        if (selectedIndexDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mapHeader, headerTextTextValueInt)
            this.headerText.visibility = headerTextViewVisibility
        }
        // Pairs views with listener numbers through the aliases: headerText (bottomSheet) gets 3,
        // zoomInBtn 2, zoomOutBtn 1, mapLocationBtn 5, mapSearchBtn 6, calculatorView 7 and
        // menuBtn 4. For example, a tap on zoomOutButton reaches toPrepaid on the dispatcher.
        if ((currentDirtyFlags and 32L) != 0L) {
            val view = this.headerText
            CustomViewsBinding.bindSingleClickListener(view, this.mapRefreshClickListener)
            CustomViewsBinding.bindSingleClickListener(this.zoomInBtn, this.locationClickListener)
            CustomViewsBinding.bindSingleClickListener(this.zoomOutBtn, this.backClickListener)
            CustomViewsBinding.bindSingleClickListener(this.mapLocationBtn, this.cardsExpandClickListener)
            CustomViewsBinding.bindSingleClickListener(this.mapSearchBtn, this.menuClickListener)
            CustomViewsBinding.bindSingleClickListener(this.calculatorView, this.calculatorClickListener)
            CustomViewsBinding.bindSingleClickListener(this.menuBtn, this.birdmanClickListener)
        }
    }

    /**
     * Tests sourceView against 6, 4, 2, 7, 5 and 3 in nested branches, leaving 1 for the innermost
     * check. Each branch reads the view model once and does nothing when it is null. Numbers 1 and
     * 6 call the dispatcher with a safe call, so a null dispatcher is skipped there. Number 7 logs
     * the rent estimation event before calling toValuation.
     */
    override fun onClicked(sourceView: Int, clickedView: View?) {
        if (sourceView != 6) {
            if (sourceView != 4) {
                if (sourceView != 2) {
                    if (sourceView != 7) {
                        if (sourceView != 5) {
                            if (sourceView != 3) {
                                if (sourceView == 1) {
                                    val vm = this.viewModel
                                    if (vm != null) {
                                        vm.dispatcher?.toPrepaid()
                                    }
                                }
                            } else {
                                val vm = this.viewModel
                                if (vm != null) {
                                    vm.openFilters()
                                }
                            }
                        } else {
                            val vm = this.viewModel
                            if (vm != null) {
                                vm.loadCityData(true)
                            }
                        }
                    } else {
                        val vm = this.viewModel
                        if (vm != null) {
                            vm.analytics.logEvent("click_rent_estimation_1", null)
                            vm.dispatcher.toValuation("", null)
                        }
                    }
                } else {
                    val vm = this.viewModel
                    if (vm != null) {
                        vm.openFilters()
                    }
                }
            } else {
                val vm = this.viewModel
                if (vm != null) {
                    vm.loadCityData(true)
                }
            }
        } else {
            val vm = this.viewModel
            if (vm != null) {
                vm.dispatcher?.toProfilePayments()
            }
        }
    }

    /**
     * These views have ids but no binding expressions, and are mapped to slots 9-14.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.map, 9)
            put(R.id.mapMenuBtn, 10)
            put(R.id.mapBirdman, 11)
            put(R.id.mapCardsRecycler, 12)
            put(R.id.mainBottomSheet, 13)
            put(R.id.mapMenu, 14)
        }
    }
}
