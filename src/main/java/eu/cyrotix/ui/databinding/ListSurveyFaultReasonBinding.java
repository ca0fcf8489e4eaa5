/*
 * Abstract holder for a survey fault reason row: a name, a description and a RadioButton, kept in
 * final fields by a subclass. inflate builds list_survey_fault_reason through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListSurveyFaultReasonBinding extends ViewDataBinding {
  /**
   * No observable fields, matching the 0 passed by the subclass.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final TextView description;

  public final TextView name;

  public final RadioButton radioButton;

  public ListSurveyFaultReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView name, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.name = name;
    this.radioButton = radioButton;
  }

    /**
     * attachToRoot true attaches the inflated view to root; false only uses root for layout
     * parameters.
     */
    public static ListSurveyFaultReasonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_survey_fault_reason, root, attachToRoot);
    }
}
