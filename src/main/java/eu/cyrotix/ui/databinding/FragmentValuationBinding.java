/*
 * Base class for the valuation screen layout, holding the views that screen works with: a tab
 * layout and ViewPager2, two RecyclerViews, the start, target, time and parking inputs plus an
 * amount input, four visibility groups, the footer text and the submit button. The constructor
 * receives every view in the layout but keeps only these in public fields, dropping images, input
 * layouts, the barrier, tab items, title texts and the progressBar frame. Named getters at the end
 * give the generic input fields the roles the screen reads them by.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.valuation.ValuationViewModel;

public abstract class FragmentValuationBinding extends ViewDataBinding {


    @NonNull
    public final Group firstGroup;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Group lastGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputEditText fourthInput;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final Group lastGroup2;
    public ValuationViewModel mViewModel;

    /**
     * Parameters follow the layout's argument order, so fields must be assigned by name; for
     * example, amountInputLayout, firstInputLayout, thirdInputLayout and fourthInputLayout are
     * dropped, while secondInputLayout is kept.
     */
    public FragmentValuationBinding(final Object _bindingComponent, final View _root,
                                       final int _localFieldCount, final Barrier actionBottomBarrier,
                                       final ImageView bikeImageView, final TabItem bikeTabItem, final Group firstGroup,
                                       final ImageView firstImageView, final View firstStump, final ImageView firstTick,
                                       final ImageView firstTriangle, final TextView footerText, final Group lastGroup,
                                       final ImageView lastImageView, final FrameLayout progressBar,
                                       final ImageView secondImageView, final TabItem secondTabItem,
                                       final Group secondGroup,
                                       final TextInputEditText amountInput, final TextInputLayout amountInputLayout,
                                       final RecyclerView firstRecyclerView, final RecyclerView secondRecyclerView,
                                       final Button submitButton, final TextInputEditText firstInput,
                                       final TextInputLayout firstInputLayout, final TextView subtitleText,
                                       final TextInputEditText secondInput, final TextInputLayout secondInputLayout,
                                       final TextInputEditText thirdInput, final TextInputLayout thirdInputLayout,
                                       final TextInputEditText fourthInput, final TextInputLayout fourthInputLayout,
                                       final TextView titleText, final TabLayout tabLayout,
                                       final ViewPager2 viewPager, final Group lastGroup2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGroup = firstGroup;
        this.footerText = footerText;
        this.lastGroup = lastGroup;
        this.secondGroup = secondGroup;
        this.amountInput = amountInput;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.lastGroup2 = lastGroup2;
    }

    // The inputs and list under their layout ids, as the valuation screen reads them.
    public TextInputEditText getValuationStartLocation() { return secondInput; }

    /**
     * Target location maps to thirdInput, one after the start location's secondInput.
     */
    public TextInputEditText getValuationTargetLocation() { return thirdInput; }

    /**
     * Time maps to fourthInput.
     */
    public TextInputEditText getValuationTime() { return fourthInput; }

    /**
     * Parking maps to firstInput even though its getter comes last among the inputs; the numbers
     * follow the fields, not the getter order.
     */
    public TextInputEditText getValuationParking() { return firstInput; }

    /**
     * The vehicle list is the ViewPager2, not either RecyclerView, so code that pages through
     * vehicles goes through viewPager.
     */
    public ViewPager2 getValuationVehiclesList() { return viewPager; }
}
