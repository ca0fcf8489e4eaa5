/*
 * Base class for an update-screen layout. Of the content layout, two logo images and the update
 * button it receives, the constructor keeps only the button, in the public updateButton field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdateBinding extends ViewDataBinding {


    @NonNull
    public final Button updateButton;

    public FragmentUpdateBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout content, final ImageView cyrotixLogo, final ImageView cyrotixLogoSubtitle, final Button updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateButton = updateButton;
    }
}
