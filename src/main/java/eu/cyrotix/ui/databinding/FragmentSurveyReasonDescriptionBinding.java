/*
 * Base class for a layout of titles and texts that describe survey reasons; the constructor
 * accepts nine text views but keeps none of them, so it exposes no view fields and only forwards
 * the binding component, root and local field count to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSurveyReasonDescriptionBinding extends ViewDataBinding {

    public FragmentSurveyReasonDescriptionBinding(final Object _bindingComponent, final View _root,
                                                     final int _localFieldCount, final TextView dirtyBodyworkContent,
                                                     final TextView dirtyBodyworkTitle, final TextView dirtyInteriorContent,
                                                     final TextView dirtyInteriorTitle, final TextView externalDamageContent,
                                                     final TextView externalDamageTitle, final TextView internalDamageContent,
                                                     final TextView internalDamageTitle,
                                                     final TextView surveyPreRentalReportDescriptionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
