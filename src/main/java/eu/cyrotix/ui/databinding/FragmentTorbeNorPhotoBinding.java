/*
 * Declares the views and the view-model slot of the TorbeNor photo screen's binding. It keeps
 * eight of the nine view arguments under names that differ from the parameter names. Two getters
 * hand out photoPreview and cameraPreview, the second under the name getDrawer.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel;

public abstract class FragmentTorbeNorPhotoBinding extends ViewDataBinding {
    public final CameraView cameraPreview;
    public final TextInputEditText titleInput;
    public final TextInputLayout titleInputLayout;
    public final Button submitButton;
    public final Button retakeButton;
    public final ImageView photoPreview;
    public final TextView photoLabel;
    public final ImageButton takePictureButton;

    /**
     * Assigned through setVariable in the implementation, which also marks it dirty.
     */
    public TorbeNorPhotoViewModel viewModel;

    /**
     * Mapping is positional: personalNumberInputLayout goes to titleInputLayout,
     * postRentalTakePhotoBtn to retakeButton, retakeBtn to submitButton, photoImage to
     * photoPreview, and takePhotoInfoText to photoLabel.
     */
    public FragmentTorbeNorPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraPreview, TextInputEditText titleInput, TextInputLayout personalNumberInputLayout, Button postRentalTakePhotoBtn, Button retakeBtn, ImageView photoImage, TextView takePhotoInfoText, TextView surveyPostRentalTitle, ImageButton takePictureBtn) {
        // surveyPostRentalTitle is accepted but kept in no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.titleInput = titleInput;
        this.titleInputLayout = personalNumberInputLayout;
        this.submitButton = retakeBtn;
        this.retakeButton = postRentalTakePhotoBtn;
        this.photoPreview = photoImage;
        this.photoLabel = takePhotoInfoText;
        this.takePictureButton = takePictureBtn;
    }

    // The names the photo observer reads these views under.
    public ImageView getPhotoImageView() { return photoPreview; }

    /**
     * Returns cameraPreview, the CameraView itself.
     */
    public CameraView getDrawer() { return cameraPreview; }
}
