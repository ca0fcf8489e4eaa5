/*
 * Base binding for the coupon screen: it keeps the CouponViewModel reference, the submit button
 * and the code input, while FragmentCouponBindingImpl fills them from the inflated layout and does
 * the binding work.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.cyrotix.ui.promotion.coupon.CouponViewModel;

public abstract class FragmentCouponBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setVariable and read on each binding pass and click.
     */
    public CouponViewModel mViewModel;
    public final Button couponSubmitButton;
    public final TextInputEditText couponTextInput;

    public FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button couponSubmitButton, TextView couponInfo, TextInputEditText couponTextInput,
            TextInputLayout couponInputLayout, TextView couponTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponSubmitButton = couponSubmitButton;
        this.couponTextInput = couponTextInput;
    }
}
