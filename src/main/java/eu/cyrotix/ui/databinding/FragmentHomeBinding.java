/*
 * Keeps the home screen's bottom navigation bar and icon view as fields for direct use. The
 * guideline and the navigation host passed to the constructor are not stored, so they can be
 * reached only through the root view.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final BottomNavigationView homeBottomNav;

  public final ImageView homeBirdmanIcon;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeBirdmanIcon, BottomNavigationView homeBottomNav, Guideline homeCenterGuideline,
      FragmentContainerView homeNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBirdmanIcon = homeBirdmanIcon;
    this.homeBottomNav = homeBottomNav;
  }
}
