/*
 * Declares the views and the view-model slot of the post-rental survey photo screen's binding,
 * filled from the constructor arguments. The surveyPostRentalTitle argument is accepted but kept
 * in no field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoViewModel;

public abstract class FragmentPostRentalSurveyPhotoBinding extends ViewDataBinding {
    public final CameraView cameraPreview;
    public final ImageView carExamplePhoto;
    public final Button continueButton;
    public final ImageView photoImage;
    public final TextView infoText;
    public final Button takePhotoButton;
    public final ImageButton takePictureButton;

    /**
     * Set through setVariable in the implementation, which also marks it dirty; assigning the
     * field directly requests no rebind.
     */
    public PostRentalSurveyPhotoViewModel viewModel;

    /**
     * Parameter order differs from field order: takePhotoButton comes before continueButton, and
     * callers must pass the views in that order.
     */
    public FragmentPostRentalSurveyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraPreview, ImageView carExamplePhoto, Button takePhotoButton, Button continueButton, ImageView photoImage, TextView surveyPostRentalTitle, ImageButton takePictureButton, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.carExamplePhoto = carExamplePhoto;
        this.takePhotoButton = takePhotoButton;
        this.continueButton = continueButton;
        this.photoImage = photoImage;
        this.takePictureButton = takePictureButton;
        this.infoText = infoText;
    }

    // Views under their layout ids, as the screens read them.
    public Button getPostRentalTakePhotoBtn() { return takePhotoButton; }

    public ImageButton getTakePictureBtn() { return takePictureButton; }

    // The example car photo under the name the screen reads.
    public ImageView getCarImageView() { return carExamplePhoto; }
}
