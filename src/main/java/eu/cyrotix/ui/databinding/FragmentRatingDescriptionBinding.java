/*
 * Base binding for a rating screen with a comment input, a submit button, a rating bar and a
 * rating icon, plus a RatingDescriptionViewModel field. The constructor keeps those four views and
 * does not store the comment's TextInputLayout.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.rating.description.RatingDescriptionViewModel;

public abstract class FragmentRatingDescriptionBinding extends ViewDataBinding {
    public final TextInputEditText commentInput;

    public final Button submitButton;

    public final RatingBar ratingBar;

    public final ImageView ratingIcon;

    /**
     * Not set by the constructor, so it starts null.
     */
    public RatingDescriptionViewModel mViewModel;

    public FragmentRatingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout commentLayout
        , TextInputEditText commentInput
        , Button submitButton
        , RatingBar ratingBar
        , ImageView ratingIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.ratingBar = ratingBar;
        this.ratingIcon = ratingIcon;
    }
}
