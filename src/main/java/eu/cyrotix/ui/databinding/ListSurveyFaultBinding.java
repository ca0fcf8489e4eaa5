/*
 * Abstract holder for a survey fault card: an image, a name and a delete ImageView, each stored in
 * a final field by the subclass. inflate builds list_survey_fault through DataBindingUtil.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListSurveyFaultBinding extends ViewDataBinding {
  /**
   * Zero observable fields, matching the subclass's 0.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView deleteButton;

  public final ImageView image;

  public final TextView name;

  public ListSurveyFaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.image = image;
    this.name = name;
  }

    /**
     * attachToRoot true adds the view to root; false only uses root's layout parameters.
     */
    public static ListSurveyFaultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.list_survey_fault, root, attachToRoot);
    }
}
