/*
 * Holds the login screen's view references and its LoginViewModel for the subclass and for screen
 * code. The fields cover the slide pager with its title, subtitle, content and dot tabs, the
 * country selector, the phone input, the login and sign-up buttons, and the MotionLayout that the
 * subclass reads from slot 0. The other views handed to the constructor are not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final TabLayout dotsTabs;

  public final TextView countryText;

  public final LinearLayout countrySpinner;

  public final TextInputEditText inputEdit;

  public final Button loginButton;

  public final Button signUpButton;

  public final MotionLayout motionLayout;

  public final AppCompatTextView slideContent;

  public final TextView slideSubTitle;

  public final TextView slideTitle;

  public final ViewPager2 slidesPager;

  /**
   * Null until it is set through setVariable(). Every read of it in the subclass checks for null first.
   */
  public LoginViewModel mViewModel;

  /**
   * Arguments are matched by position with the subclass's super(...) call. For example, the tenth
   * is loginButton and the eleventh is signUpButton, so inserting a parameter shifts every later
   * cast there.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginContent, TabLayout dotsTabs, TextView countryText, LinearLayout countrySpinner,
      TextInputEditText inputEdit, TextInputLayout loginEditTextInputLayout,
      Guideline loginHorizontalMid, FrameLayout loginInput, View loginInputHelper, Button loginButton,
      Button signUpButton, MotionLayout motionLayout, AppCompatTextView slideContent,
      TextView slideSubTitle, TextView slideTitle, ViewPager2 slidesPager, TextView loginTitle,
      Guideline loginVerticalMid, View loginWhiteTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsTabs = dotsTabs;
    this.countryText = countryText;
    this.countrySpinner = countrySpinner;
    this.inputEdit = inputEdit;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.motionLayout = motionLayout;
    this.slideContent = slideContent;
    this.slideSubTitle = slideSubTitle;
    this.slideTitle = slideTitle;
    this.slidesPager = slidesPager;
  }

  public LoginViewModel getViewModel() { return mViewModel; }

  /**
   * Only stores the reference. Unlike setVariable(1, ...) in the subclass, it neither sets the
   * view-model dirty bit 0x8 nor requests a pass, so the views keep showing the old model's values
   * until some other bit triggers a pass.
   */
  public void setViewModel(LoginViewModel viewModel) { mViewModel = viewModel; }
}
