/*
 * Abstract base of the car explainer dialog binding. It keeps the close button, the car image and
 * a mutable view model field that the concrete class fills through setVariable; the swipe image
 * and the two text views are not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.explainer.CarExplainerViewModel;

public abstract class DialogCarExplainerBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ImageView carImage;
    public CarExplainerViewModel mViewModel;
    public DialogCarExplainerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, ImageView swipeImage, ImageView carImage, TextView zonesForCarInfo, TextView zonesForVehicleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.carImage = carImage;
    }
}
