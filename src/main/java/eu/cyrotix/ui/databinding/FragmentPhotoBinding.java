/*
 * Abstract binding base that stores a background ImageView and a PhotoView as fields and holds a
 * BaseViewModel slot for subclasses to set.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import eu.cyrotix.ui.core.BaseViewModel;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final PhotoView photoView;
    public BaseViewModel mViewModel;

    public FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , PhotoView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.photoView = photoView;
    }
}
