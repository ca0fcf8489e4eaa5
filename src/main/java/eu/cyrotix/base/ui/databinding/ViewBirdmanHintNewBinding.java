/*
 * Abstract base of the hint layout binding: it holds final references to one image and two text
 * views, set once by the constructor that subclasses call. inflate creates an instance for
 * view_birdman_hint_new through DataBindingUtil.
 */
package eu.cyrotix.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBirdmanHintNewBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ImageView birdmanHintImage;
    public final TextView birdmanHintText;
    public final TextView birdmanHintTitle;

    static {
        NO_ID = 0;
    }

    public ViewBirdmanHintNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView birdmanHintImage, TextView birdmanHintText, TextView birdmanHintTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birdmanHintImage = birdmanHintImage;
        this.birdmanHintText = birdmanHintText;
        this.birdmanHintTitle = birdmanHintTitle;
    }

    /**
     * DataBindingUtil picks the concrete binding class for the layout, and attachToRoot decides
     * whether the inflated view is added to root.
     */
    public static ViewBirdmanHintNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.base.ui.R.layout.view_birdman_hint_new, root, attachToRoot);
    }
}
