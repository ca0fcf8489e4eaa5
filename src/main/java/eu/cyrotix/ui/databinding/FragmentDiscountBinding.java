package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.promotion.discount.DiscountViewModel;

/**
 * Stores four text views and the second image view. The first image view argument is not kept.
 */
public abstract class FragmentDiscountBinding extends ViewDataBinding {
    public DiscountViewModel mViewModel;
    public final TextView discountTitle;
    public final TextView discountSubtitle;
    public final TextView discountDescription;
    public final TextView discountInfo;
    public final ImageView discountImage;

    /**
     * Argument order is not field order: imageView is dropped and imageView2 becomes
     * discountImage.
     */
    public FragmentDiscountBinding(Object obj, View view, int i, ImageView imageView, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, ImageView imageView2) {
        super(obj, view, i);
        this.discountTitle = textView;
        this.discountSubtitle = textView2;
        this.discountDescription = textView3;
        this.discountInfo = textView4;
        this.discountImage = imageView2;
    }

}
