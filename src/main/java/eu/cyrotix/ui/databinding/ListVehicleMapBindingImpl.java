/*
 * Binds a vehicle map list card to typed view references. The public constructor has mapBindings()
 * collect the card's id-bearing views into slots given by sViewsWithIds. The private constructor
 * hands those views to the superclass and registers the binding on the root. The remaining
 * overrides only manage a dirty-flag word, under the lock on this: construction and
 * invalidateAll() set it to 0x1 and request a rebind, and a rebind clears it, since no variable or
 * observable field is bound.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListVehicleMapBindingImpl extends ListVehicleMapBinding {

    /**
     * Maps each layout view id to its slot in the array mapBindings() returns. For example,
     * listVehicleMapCloseBtn maps to 1, so the close button lands in bindings[1]. Slot 0 is the
     * CardView root, so each slot here must be unique, from 1 up to 23, and below the count 24
     * passed to mapBindings().
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapCloseBtn, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapName, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapRegNumber, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapGroupName, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapImageLayout, 5);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapAureola, 6);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapImage, 7);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapFuelBonusIcon, 8);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapWashBonusIcon, 9);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapRange, 10);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapDistanceTo, 11);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapNavigateBtn, 12);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapMoreBtn, 13);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapLocationLayout, 14);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.startPointImage, 15);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carMapLocationSpacer1, 16);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.carMapLocationSpacer, 17);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapLocation, 18);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleCalculator, 19);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapDivider, 20);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapReserveBtn, 21);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapVerticalGuideline, 22);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listVehicleMapRentBtn, 23);
    }

    public ListVehicleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree under root once and fills a 24-element array, putting each view
        // whose id is in sViewsWithIds at its slot; a slot whose id is not in the layout stays
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    // Receives the views found by id, indexed as in sViewsWithIds
    private ListVehicleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order: slot 17 goes first and the
        // close button from slot 1 goes fifth. Moving a slot in sViewsWithIds therefore means
        // changing the matching index here too, and a view whose real type differs from its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[16]
            , (eu.cyrotix.ui.shared.CalculatorView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (eu.cyrotix.ui.shared.RegNumberView) bindings[3]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding later through this tag.
        root.setTag(eu.cyrotix.ui.R.id.dataBinding, this);
        // The field initializer set mDirtyFlags to all ones just after super() returned; this
        // block overwrites it with 0x1, so the all-ones value is never seen once construction
        // ends.
        synchronized(this) {
                // Leaves only bit 0 set, so hasPendingBindings() reports pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Zeroing the flags is the whole rebind, as there is no variable whose value would
                // be written into the views.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // Puts the flags back to the 0x1 the constructor leaves, so the requested rebind returns
        // them to zero.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
