/*
 * Gives the map screen typed access to its drawer, map view, bottom sheet, place list, menu,
 * search text and control buttons, plus a slot for MapViewModel. Every view is stored exactly as
 * the subclass passes it. Two getters expose buttons under other names, and getMapMyLocationBtn()
 * returns the locateButton field itself.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.cyrotix.ui.map.MapViewModel;
import eu.cyrotix.ui.menu.MenuView;

public abstract class FragmentMapBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final AppCompatTextView titleText;

  public final ConstraintLayout bottomSheet;

  public final ImageButton zoomInButton;

  public final ImageButton zoomOutButton;

  public final FrameLayout overlayLayout;

  public final MapView mapView;

  public final ImageView locateIcon;

  public final RecyclerView placesList;

  public final MenuView menuView;

  public final FloatingActionButton addButton;

  public final ImageButton locateButton;

  public final TextView searchText;

  public final ImageButton menuButton;

  public MapViewModel mViewModel;

  public MapViewModel getViewModel() { return mViewModel; }

  /**
   * Only stores the model reference; nothing here schedules a binding pass.
   */
  public void setViewModel(MapViewModel viewModel) { mViewModel = viewModel; }

  /**
   * The fourteen views arrive in the same order as the fields are declared, so the subclass's
   * casts must follow that order.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, AppCompatTextView titleText, ConstraintLayout bottomSheet,
      ImageButton zoomInButton, ImageButton zoomOutButton, FrameLayout overlayLayout, MapView mapView,
      ImageView locateIcon, RecyclerView placesList, MenuView menuView, FloatingActionButton addButton,
      ImageButton locateButton, TextView searchText, ImageButton menuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.titleText = titleText;
    this.bottomSheet = bottomSheet;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.overlayLayout = overlayLayout;
    this.mapView = mapView;
    this.locateIcon = locateIcon;
    this.placesList = placesList;
    this.menuView = menuView;
    this.addButton = addButton;
    this.locateButton = locateButton;
    this.searchText = searchText;
    this.menuButton = menuButton;
  }

  // The names the map screen reads these buttons under.
  public ImageButton getMapMyLocationBtn() { return locateButton; }

  /**
   * Looks the view up from the root on every call instead of keeping a field, so each call
   * searches the view tree. It returns null when the root has no view with R.id.mapScanQrBtn.
   */
  public ImageButton getMapScanQrBtn() { return getRoot().findViewById(eu.cyrotix.ui.R.id.mapScanQrBtn); }
}
