/*
 * Holds the single image view of a loader dialog layout, which the Impl subclass passes in.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView loaderImage;

    public DialogLoaderBinding(Object obj, View view, int bindings, ImageView dialogLoaderImage) {
        super(obj, view, bindings);
        // This is filled from the view mapped to dialogLoaderImage.
        this.loaderImage = dialogLoaderImage;
    }
}
