/*
 * Abstract holder for the rental ending error layout. It keeps the close button, the tab layout,
 * the help text, the pager and the try-again button as fields, and three getters expose some of
 * them under other names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRentalEndingErrorBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TabLayout dotsIndicator;
    public final TextView helpText;
    public final ViewPager2 pager;
    public final Button tryAgainButton;

    public FragmentRentalEndingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , TabLayout dotsIndicator
        , TextView helpText
        , ViewPager2 pager
        , TextView title
        , Button tryAgainButton
        ) {
        // The title is passed in but not kept as a field; the other views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dotsIndicator = dotsIndicator;
        this.helpText = helpText;
        this.pager = pager;
        this.tryAgainButton = tryAgainButton;
    }

    // Views under their layout ids, as the screens read them.
    public ImageView getRentalErrorCloseBtn() { return closeButton; }

    /**
     * Returns the same object as tryAgainButton.
     */
    public Button getRentalErrorTryAgainBtn() { return tryAgainButton; }

    // The help text under the name the screen reads.
    public TextView getRentalErrorNeedHelpBtn() { return helpText; }
}
