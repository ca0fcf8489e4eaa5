/*
 * Abstract holder for the prepaid registration layout that exposes only its recycler, under two
 * names.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRegisterPrepaidBinding extends ViewDataBinding {

    public final RecyclerView registerPrepaidRecycler;

    public FragmentRegisterPrepaidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView paymentSafetyInfo
        , ImageView paymentSafetyInfoImage
        , TextView registerPrepaidContent
        , RecyclerView registerPrepaidRecycler
        , TextView registerPrepaidTitle
        ) {
        // The local field count goes to ViewDataBinding, and of the views passed in only
        // registerPrepaidRecycler is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.registerPrepaidRecycler = registerPrepaidRecycler;
    }

    // The prepaid list under the name the screen reads.
    public RecyclerView getRecyclerView() { return registerPrepaidRecycler; }
}
