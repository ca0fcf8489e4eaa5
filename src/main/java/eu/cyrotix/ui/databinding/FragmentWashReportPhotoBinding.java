/*
 * Holds the photo capture screen's views as public final fields, together with the current
 * WashReportPhotoViewModel in mViewModel, for a subclass to fill and bind.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWashReportPhotoBinding extends ViewDataBinding {
    public final com.otaliastudios.cameraview.CameraView cameraView;
    public final android.widget.ImageView capturedImage;
    public final android.widget.Button captureButton;
    public final android.widget.Button nextButton;
    public final android.widget.ImageButton retakeButton;
    public final eu.cyrotix.base.ui.shared.StepperView stepper;
    public final android.widget.TextView statusView;
    /**
     * Assigned through setVariable in the subclass and read during binding and on clicks; it stays
     * null until then.
     */
    public eu.cyrotix.ui.wash.photo.WashReportPhotoViewModel mViewModel;

    public FragmentWashReportPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.otaliastudios.cameraview.CameraView cameraView
        , android.widget.ImageView capturedImage
        , android.widget.Button captureButton
        , android.widget.Button nextButton
        , android.widget.ImageButton retakeButton
        , eu.cyrotix.base.ui.shared.StepperView stepper
        , android.widget.TextView statusView
        , android.widget.TextView titleView
        ) {
        // The count tells the base class how many observed fields the subclass registers; the
        // subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.capturedImage = capturedImage;
        this.captureButton = captureButton;
        this.nextButton = nextButton;
        this.retakeButton = retakeButton;
        this.stepper = stepper;
        this.statusView = statusView;
    }
}
