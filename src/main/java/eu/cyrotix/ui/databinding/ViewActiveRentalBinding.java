/*
 * Gives typed access to the views of the view_active_rental layout, including letter-named texts,
 * images, buttons and layouts, a hint view, a registration number view and a vehicle opener. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores the
 * views in public final fields. inflate() creates the binding through DataBindingUtil. The getters
 * at the end return the letter-named fields under the layout ids that screens use, so a caller can
 * ask for the collapsed cost without knowing that it is rentalTextA. The view model is held in
 * mViewModel, read by getViewModel() and set through the abstract setViewModel().
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract because setViewModel() has no body here, so each instance is a concrete subclass, such
 * as the one DataBindingUtil.inflate() returns from inflate().
 */
public abstract class ViewActiveRentalBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field below is assigned exactly once, in the constructor, and never changes afterwards.
     */
    @NonNull
    public final eu.cyrotix.base.ui.shared.BirdmanHintView birdmanHint;
    @NonNull
    public final android.widget.Button rentalButtonA;
    @NonNull
    public final android.widget.Button rentalButtonB;
    @NonNull
    public final android.widget.Button rentalButtonC;
    @NonNull
    public final androidx.cardview.widget.CardView rentalCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rentalConstraintA;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rentalConstraintB;
    @NonNull
    public final android.view.View rentalDividerA;
    @NonNull
    public final android.widget.FrameLayout rentalFrame;
    @NonNull
    public final android.widget.ImageView rentalImageA;
    @NonNull
    public final android.widget.ImageView rentalImageB;
    @NonNull
    public final android.widget.ImageView rentalImageC;
    @NonNull
    public final android.widget.ImageView rentalImageD;
    @NonNull
    public final android.widget.ImageView rentalImageE;
    @NonNull
    public final android.widget.ImageView rentalImageF;
    @NonNull
    public final android.widget.ImageView rentalImageG;
    @NonNull
    public final android.widget.ImageView rentalImageH;
    @NonNull
    public final android.widget.LinearLayout rentalRoot;
    @NonNull
    public final android.widget.TextView rentalTextA;
    @NonNull
    public final android.widget.TextView rentalTextB;
    @NonNull
    public final android.widget.TextView rentalTextC;
    @NonNull
    public final android.widget.TextView rentalTextD;
    @NonNull
    public final android.widget.TextView rentalTextE;
    @NonNull
    public final android.widget.TextView rentalTextF;
    @NonNull
    public final android.widget.TextView rentalTextG;
    @NonNull
    public final android.widget.TextView rentalTextH;
    @NonNull
    public final android.widget.TextView rentalTextI;
    @NonNull
    public final android.widget.TextView rentalTextJ;
    @NonNull
    public final android.widget.TextView rentalTextK;
    @NonNull
    public final android.widget.TextView rentalTextL;
    @NonNull
    public final android.widget.TextView rentalTextM;
    @NonNull
    public final android.widget.TextView rentalTextN;
    @NonNull
    public final android.widget.TextView rentalTextO;
    @NonNull
    public final android.widget.TextView rentalTextP;
    @NonNull
    public final eu.cyrotix.ui.shared.RegNumberView regNumber;
    @NonNull
    public final eu.cyrotix.ui.rental.active.VehicleOpenerView vehicleOpener;

    public ViewActiveRentalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rentalRoot
        , androidx.cardview.widget.CardView rentalCard
        , android.widget.ImageView rentalImageA
        , android.widget.ImageView rentalImageB
        , android.widget.FrameLayout rentalFrame
        , android.widget.TextView rentalTextA
        , android.widget.TextView rentalTextB
        , android.widget.ImageView rentalImageC
        , androidx.constraintlayout.widget.ConstraintLayout rentalConstraintA
        , android.widget.TextView rentalTextC
        , android.widget.TextView rentalTextD
        , android.widget.Button rentalButtonA
        , android.widget.ImageView rentalImageD
        , android.widget.TextView rentalTextE
        , android.widget.LinearLayout rentalLayoutA
        , android.widget.TextView rentalTextF
        , android.view.View rentalSpacerA
        , android.view.View rentalSpacerB
        , android.view.View rentalSpacerC
        , android.view.View rentalDividerA
        , android.widget.FrameLayout rentalFrameB
        , androidx.constraintlayout.widget.ConstraintLayout rentalConstraintB
        , android.widget.TextView rentalTextG
        , android.widget.TextView rentalTextH
        , android.widget.LinearLayout rentalLayoutB
        , android.widget.TextView rentalTextI
        , eu.cyrotix.ui.rental.active.VehicleOpenerView vehicleOpener
        , android.widget.TextView rentalTextJ
        , android.widget.TextView rentalTextK
        , android.widget.TextView rentalTextL
        , android.widget.TextView rentalTextM
        , android.widget.ImageView rentalImageE
        , android.widget.ImageView rentalImageF
        , androidx.constraintlayout.widget.Barrier rentalBarrier
        , eu.cyrotix.base.ui.shared.BirdmanHintView birdmanHint
        , android.widget.TextView rentalTextN
        , android.widget.TextView rentalTextO
        , android.widget.Button rentalButtonB
        , eu.cyrotix.ui.shared.RegNumberView regNumber
        , android.widget.TextView rentalTextQ
        , android.widget.TextView rentalTextR
        , android.widget.TextView rentalTextS
        , android.widget.TextView rentalTextT
        , android.widget.TextView rentalTextU
        , android.widget.TextView rentalTextV
        , android.widget.TextView rentalTextW
        , android.widget.TextView rentalTextX
        , android.widget.TextView rentalTextY
        , android.widget.ImageView rentalImageG
        , android.widget.ImageView rentalImageH
        , android.widget.TextView rentalTextP
        , android.widget.Button rentalButtonC
    ) {
        // The base class is built first; the fields are assigned only after it returns, so nothing
        // in the base constructor can see them set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rentalRoot = rentalRoot;
        this.rentalCard = rentalCard;
        this.rentalImageA = rentalImageA;
        this.rentalImageB = rentalImageB;
        this.rentalFrame = rentalFrame;
        this.rentalTextA = rentalTextA;
        this.rentalTextB = rentalTextB;
        this.rentalImageC = rentalImageC;
        this.rentalConstraintA = rentalConstraintA;
        this.rentalTextC = rentalTextC;
        this.rentalTextD = rentalTextD;
        this.rentalButtonA = rentalButtonA;
        this.rentalImageD = rentalImageD;
        this.rentalTextE = rentalTextE;
        this.rentalTextF = rentalTextF;
        this.rentalDividerA = rentalDividerA;
        this.rentalConstraintB = rentalConstraintB;
        this.rentalTextG = rentalTextG;
        this.rentalTextH = rentalTextH;
        this.rentalTextI = rentalTextI;
        this.vehicleOpener = vehicleOpener;
        this.rentalTextJ = rentalTextJ;
        this.rentalTextK = rentalTextK;
        this.rentalTextL = rentalTextL;
        this.rentalTextM = rentalTextM;
        this.rentalImageE = rentalImageE;
        this.rentalImageF = rentalImageF;
        this.birdmanHint = birdmanHint;
        this.rentalTextN = rentalTextN;
        this.rentalTextO = rentalTextO;
        this.rentalButtonB = rentalButtonB;
        this.regNumber = regNumber;
        this.rentalImageG = rentalImageG;
        this.rentalImageH = rentalImageH;
        this.rentalTextP = rentalTextP;
        this.rentalButtonC = rentalButtonC;
    }
    public abstract void setViewModel( @Nullable eu.cyrotix.ui.map.ActiveRentalViewModel ViewModel);

    /**
     * Only reads mViewModel, which this class never assigns, so it returns null until the field is
     * set.
     */
    public eu.cyrotix.ui.map.ActiveRentalViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Public and not final, so it holds whatever model was last assigned to it.
     */
    public eu.cyrotix.ui.map.ActiveRentalViewModel mViewModel;

    public static final int layoutId = 0;

    /**
     * Inflates view_active_rental and returns its binding; with attachToRoot false the view is not
     * added to root, and a non-null root only supplies layout parameters.
     */
    public static ViewActiveRentalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_active_rental, root, attachToRoot);
    }

    // The reservation text under its layout id.
    public android.widget.TextView getActiveRentalReservation() { return rentalTextK; }

    /**
     * Collapsed counterpart of getActiveRentalExpandedPriceList(), which returns rentalTextG.
     */
    public android.widget.TextView getActiveRentalCollapsedPriceList() { return rentalTextC; }

    /**
     * Expanded price list text; the collapsed one is rentalTextC.
     */
    public android.widget.TextView getActiveRentalExpandedPriceList() { return rentalTextG; }

    /**
     * Collapsed stopover time in rentalTextD, paired with rentalTextH for the expanded section.
     */
    public android.widget.TextView getActiveRentalCollapsedStopoverTime() { return rentalTextD; }

    /**
     * Letters in the expanded section run four after the collapsed ones: D to H here, as C to G
     * for the price list, A to E for cost and B to F for distance.
     */
    public android.widget.TextView getActiveRentalExpandedStopoverTime() { return rentalTextH; }

    /**
     * Start time and start date are separate views, rentalTextM and rentalTextL.
     */
    public android.widget.TextView getActiveRentalStartTime() { return rentalTextM; }

    public android.widget.TextView getActiveRentalStartDate() { return rentalTextL; }

    // Shown only for a bike.
    public android.widget.TextView getActiveRentalReportBikeFaultBtn() { return rentalTextJ; }

    // The group name, tinted with the group colour.
    public android.widget.TextView getRentalBadge() { return rentalTextN; }

    // Views under their layout ids, as the screens read them.
    public android.widget.FrameLayout getActiveRentalCollapsedCarImageLayout() { return rentalFrame; }

    /**
     * Collapsed cost; its expanded counterpart getActiveRentalExpandedCost() returns rentalTextE.
     */
    public android.widget.TextView getActiveRentalCollapsedCost() { return rentalTextA; }

    /**
     * Collapsed distance in rentalTextB; the expanded one is rentalTextF.
     */
    public android.widget.TextView getActiveRentalCollapsedDistance() { return rentalTextB; }

    /**
     * The collapsed section's expand control is rentalImageC; the expanded section's collapse
     * control is rentalImageD.
     */
    public android.widget.ImageView getActiveRentalCollapsedExpandBtn() { return rentalImageC; }

    /**
     * Container of the collapsed section; rentalConstraintB holds the expanded one.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getActiveRentalCollapsedLayout() { return rentalConstraintA; }

    /**
     * The only getter that returns a button; rentalButtonB and rentalButtonC are reached through
     * their fields.
     */
    public android.widget.Button getActiveRentalExpandedCancelBtn() { return rentalButtonA; }

    /**
     * Counterpart of getActiveRentalCollapsedExpandBtn(), one image letter on.
     */
    public android.widget.ImageView getActiveRentalExpandedCollapseBtn() { return rentalImageD; }

    /**
     * Expanded cost, four letters on from the collapsed rentalTextA.
     */
    public android.widget.TextView getActiveRentalExpandedCost() { return rentalTextE; }

    /**
     * Expanded distance, four letters on from the collapsed rentalTextB.
     */
    public android.widget.TextView getActiveRentalExpandedDistance() { return rentalTextF; }

    /**
     * Expanded section container, the counterpart of getActiveRentalCollapsedLayout().
     */
    public androidx.constraintlayout.widget.ConstraintLayout getActiveRentalExpandedLayout() { return rentalConstraintB; }
}
