/*
 * Abstract base for the splash layout binding: it stores the view references the subclass updates
 * and holds the SplashViewModel it reads, passing the binding component, root and LiveData slot
 * count to ViewDataBinding.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.splash.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView logoImage;
    public final MotionLayout rootLayout;
    public final Button infoButton;
    /**
     * Assigned by the subclass's setVariable and read on each binding pass and each click; null
     * until then.
     */
    public SplashViewModel mViewModel;

    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, ConstraintLayout infoLayout, ImageView logoImage,
        ImageView birdmanImage, MotionLayout rootLayout, View shadowView, ImageView textImage,
        Button infoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.infoButton = infoButton;
    }
}
