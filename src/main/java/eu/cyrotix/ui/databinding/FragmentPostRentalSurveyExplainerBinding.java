/*
 * Abstract binding base that keeps the button passed to its constructor in the field
 * surveyPostRentalParkingExplainerPhotoBtn, along with a BaseViewModel slot. Because the class is
 * abstract, a concrete subclass must create it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentPostRentalSurveyExplainerBinding extends ViewDataBinding {
    public final Button surveyPostRentalParkingExplainerPhotoBtn;
    public BaseViewModel mViewModel;

    public FragmentPostRentalSurveyExplainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView textView
        , TextView textView2
        , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surveyPostRentalParkingExplainerPhotoBtn = button;
    }
}
