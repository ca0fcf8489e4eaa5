/*
 * Abstract binding for a rating-finished layout that keeps the finish button and the rating image
 * as fields, with a BaseViewModel that the subclass assigns.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentRatingFinishedBinding extends ViewDataBinding {
    public BaseViewModel mViewModel;
    public final Button finishButton;
    public final ImageView ratingImage;

    /**
     * ratingThanksLabel is accepted but not kept as a field.
     */
    public FragmentRatingFinishedBinding(Object bindingComponent, View root_, int localFieldCount
    ,Button finishButton, ImageView ratingImage, TextView ratingThanksLabel) {
        super(bindingComponent, root_, localFieldCount);
        this.finishButton = finishButton;
        this.ratingImage = ratingImage;
    }
}
