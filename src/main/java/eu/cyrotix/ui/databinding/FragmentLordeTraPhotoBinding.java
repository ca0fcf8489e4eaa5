package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import eu.cyrotix.ui.bike.photo.LordeTraPhotoViewModel;

/**
 * Holds the bike parking photo views and its LordeTraPhotoViewModel. The title and content text
 * views passed in are not stored.
 */
public abstract class FragmentLordeTraPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lordeTraPhotoExamplePhoto;

  @NonNull
  public final ImageView lordeTraPhotoView;

  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final ImageButton takePictureBtn;

  /**
   * Set through setVariable with id 1 and read on each bind pass.
   */
  public LordeTraPhotoViewModel mViewModel;

  public FragmentLordeTraPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lordeTraPhotoContent,
      ImageView lordeTraPhotoExamplePhoto, ImageView lordeTraPhotoView,
      TextView lordeTraPhotoTitle, CameraView cameraPreview, ImageButton takePictureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lordeTraPhotoExamplePhoto = lordeTraPhotoExamplePhoto;
    this.lordeTraPhotoView = lordeTraPhotoView;
    this.cameraPreview = cameraPreview;
    this.takePictureBtn = takePictureBtn;
  }

    // The names the photo screen and its observer read these views under.
    public android.widget.ImageButton getTakePictureButton() { return takePictureBtn; }

    public ImageView getLordeTraPhotoTakenPhoto() { return lordeTraPhotoView; }

    public CameraView getLordeTraPhotoDrawer() { return cameraPreview; }
}
