/*
 * Keeps eight of the eleven views handed in as public fields and adds two accessors for the PIN
 * input and the barcode scanner.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import eu.cyrotix.base.ui.shared.PinView;
import eu.cyrotix.ui.bike.qr.PrineLixViewModel;

/**
 * Holds the QR rent screen views and its PrineLixViewModel. The guideline, close-named image, title
 * and top button frame are not all stored.
 */
public abstract class FragmentPrineLixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flashlightOffButton;

  @NonNull
  public final ImageView rentWithQrBackButton;

  @NonNull
  public final PinView rentWithQrCode;

  @NonNull
  public final Button rentWithQrFlashlight;

  @NonNull
  public final TextView rentWithQrInputHint;

  @NonNull
  public final ImageView rentWithQrInputLock;

  @NonNull
  public final FrameLayout rentWithQrFlashlightLayout;

  /**
   * Kept as a field, unlike the guideline, the title and the top-button frame, which are passed in
   * and dropped.
   */
  @NonNull
  public final DecoratedBarcodeView scanner;

  /**
   * Public and not assigned in this class.
   */
  public PrineLixViewModel mViewModel;

  /**
   * Two fields take arguments of other names: flashlightOffButton holds the view passed as
   * rentWithQrBackButton, and the field rentWithQrBackButton holds rentWithQrCloseButton. Check
   * this mapping before wiring clicks to either field.
   */
  public FragmentPrineLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline midHorizontal, ImageView rentWithQrBackButton, ImageView rentWithQrCloseButton,
      PinView rentWithQrCode, Button rentWithQrFlashlight, TextView rentWithQrInputHint,
      ImageView rentWithQrInputLock, FrameLayout rentWithQrFlashlightLayout,
      TextView rentWithQrTitle, FrameLayout rentWithQrTopButtons,
      DecoratedBarcodeView scanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashlightOffButton = rentWithQrBackButton;
    this.rentWithQrBackButton = rentWithQrCloseButton;
    this.rentWithQrCode = rentWithQrCode;
    this.rentWithQrFlashlight = rentWithQrFlashlight;
    this.rentWithQrInputHint = rentWithQrInputHint;
    this.rentWithQrInputLock = rentWithQrInputLock;
    this.rentWithQrFlashlightLayout = rentWithQrFlashlightLayout;
    this.scanner = scanner;
  }

    // The names the QR screen reads these views under.
    public PinView getPinView() { return rentWithQrCode; }

    public DecoratedBarcodeView getScannerView() { return scanner; }
}
