/*
 * Abstract binding for a star-rating layout typed to RatingStarsViewModel. Of the seven views
 * passed in, ratingIconImage and completedStepsCountLabel are not kept as fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.rating.stars.RatingStarsViewModel;

public abstract class FragmentRatingStarsBinding extends ViewDataBinding {
    public final ImageView faceImage;
    public final TextView ratingLabel;
    public final Button rateButton;
    public final RatingBar ratingBar;
    public final TextView ratingSummary;
    /**
     * Not assigned by this constructor, so it stays null until set elsewhere.
     */
    public RatingStarsViewModel mViewModel;

    public FragmentRatingStarsBinding(Object bindingComponent, View root_, int localFieldCount
    ,ImageView ratingIconImage, ImageView faceImage, TextView completedStepsCountLabel, TextView descriptionLabel, Button rateButton, RatingBar ratingBar, TextView ratingSummary) {
        super(bindingComponent, root_, localFieldCount);
        this.faceImage = faceImage;
        // ratingLabel holds the view passed as descriptionLabel.
        this.ratingLabel = descriptionLabel;
        this.rateButton = rateButton;
        this.ratingBar = ratingBar;
        this.ratingSummary = ratingSummary;
    }
}
