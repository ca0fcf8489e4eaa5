/*
 * Base class for a bike resign-survey layout with back and submit buttons and three reason check
 * boxes. The constructor keeps those five views in public fields and drops the title, content and
 * extra text views it is given.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.surveys.resign.bike.BikeSurveyResignViewModel;

public abstract class FragmentSurveyBikeResignBinding extends ViewDataBinding {


    @NonNull
    public final Button backButton;
    @NonNull
    public final CheckBox bikeProblemCheckBox;
    @NonNull
    public final CheckBox changeOfPlansCheckBox;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox otherCheckBox;
    public BikeSurveyResignViewModel mViewModel;

    public FragmentSurveyBikeResignBinding(final Object _bindingComponent, final View _root,
                                              final int _localFieldCount, final Button backButton, final CheckBox firstCheckBox,
                                              final CheckBox secondCheckBox, final TextView surveyPreRentalResignContent,
                                              final Button submitButton, final TextView surveyPreRentalResignTitle,
                                              final TextView textView4, final CheckBox thirdCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        // The check boxes arrive as first, second and third but are stored by reason: third goes
        // to bikeProblemCheckBox, first to changeOfPlansCheckBox and second to otherCheckBox, so
        // callers must pass them in that positional order.
        this.bikeProblemCheckBox = thirdCheckBox;
        this.changeOfPlansCheckBox = firstCheckBox;
        this.submitButton = submitButton;
        this.otherCheckBox = secondCheckBox;
    }
}
