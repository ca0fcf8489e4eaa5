/*
 * Base for the documents screen binding; it takes the info TextView but keeps nothing beyond what
 * it passes to the parent.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentsBinding extends ViewDataBinding {

    public FragmentDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView documentsNoneRequiredInfo) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
