/*
 * Base holder for the discount layout, keeping the view model and every view it is given: two
 * images and four text views.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.promotion.discount.DiscountViewModel;

public abstract class FragmentDiscountBinding extends ViewDataBinding {
    public DiscountViewModel mViewModel;
    public final ImageView birdmanImage;
    public final TextView discountName;
    public final TextView discountRate;
    public final TextView discountValidTo;
    public final TextView title;
    public final ImageView loadingImage;

    /**
     * Fields take arguments out of name order: textView4 becomes discountRate, textView3
     * discountValidTo and textView2 title, so callers must pass views in this order.
     */
    public FragmentDiscountBinding(Object obj, View view, int i, ImageView imageView, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, ImageView imageView2) {
        super(obj, view, i);
        this.birdmanImage = imageView;
        this.discountName = textView;
        this.discountRate = textView4;
        this.discountValidTo = textView3;
        this.title = textView2;
        this.loadingImage = imageView2;
    }

}
