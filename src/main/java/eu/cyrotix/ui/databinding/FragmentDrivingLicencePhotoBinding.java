/*
 * Holds the driving-licence photo screen's views, plus a view model field: a camera view inside a
 * container, a photo preview, capture, retake and confirm buttons, and several texts. Several
 * constructor parameters land in fields with a different name, and the getters return some of
 * these views under yet other names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoViewModel;

public abstract class FragmentDrivingLicencePhotoBinding extends ViewDataBinding {

    /**
     * Stays null until set from outside, since nothing in this class assigns it.
     */
    public DrivingLicencePhotoViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final FrameLayout cameraContainer;
    public final CameraView cameraView;
    public final ImageView photoPreview;
    public final Button captureButton;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Button retakeButton;
    public final TextView hintText;
    public final TextView labelText;
    public final Button confirmButton;

    public FragmentDrivingLicencePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout, FrameLayout cameraContainer, CameraView cameraView, ImageView photoPreview, Button captureButton, TextView titleText, TextView labelText, Button retakeButton, TextView hintText, TextView registerDrivingLicenceContent, Button nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = containerLayout;
            this.cameraContainer = cameraContainer;
            this.cameraView = cameraView;
            this.photoPreview = photoPreview;
            this.captureButton = captureButton;
            this.titleText = titleText;
            // The parameter named labelText is stored as descriptionText, while the labelText
            // field takes registerDrivingLicenceContent, so the two names point at different
            // views.
            this.descriptionText = labelText;
            this.retakeButton = retakeButton;
            this.hintText = hintText;
            this.labelText = registerDrivingLicenceContent;
            this.confirmButton = nextButton;
    }

    // The captured photo under its layout id.
    public ImageView getCapturedImage() { return photoPreview; }

    /**
     * Returns the view passed as registerDrivingLicenceContent, while getHint1 returns the
     * hintText view.
     */
    public TextView getHint2() { return labelText; }

    // Views under their layout ids, as the screens read them.
    public TextView getHint1() { return hintText; }
}
