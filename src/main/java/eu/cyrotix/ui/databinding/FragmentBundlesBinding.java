/*
 * Abstract data-binding base for a bundles layout. Its constructor takes thirteen views by
 * position, passes root and variable count to ViewDataBinding and keeps five of them in public
 * final fields.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.bundle.BundleViewModel;

/**
 * Binding class for the Bundles screen.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class FragmentBundlesBinding extends ViewDataBinding {

    public final RecyclerView activeBundlesList;
    public final TextView additionalInfoText;
    public final TextView bundlesHeader;
    public final TextView emptyActiveText;

    public final RecyclerView inactiveBundlesList;

    // Assigned by FragmentBundlesBindingImpl.setVariable and read by its executeBindings; nothing
    // in this class sets it.
    public BundleViewModel viewModel;

    // The second argument becomes bundlesHeader and the eleventh becomes additionalInfoText. The
    // benefit views, the titles, the birdman image and the loader are accepted but not kept.
    public FragmentBundlesBinding(Object obj, View root, int variableCount, RecyclerView activeBundlesList, TextView bundlesHeader, TextView bundlesAdditionalInfo,
                                     TextView bundlesBenefit1, TextView bundlesBenefit2, TextView bundlesBenefit3, TextView bundlesBenefitsTitle,
                                     ImageView bundlesBirdman, TextView emptyActiveText, RecyclerView inactiveBundlesList, TextView additionalInfoText,
                                     TextView bundlesTitle, ImageView loader) {
        super(obj, root, variableCount);
        this.activeBundlesList = activeBundlesList;
        this.bundlesHeader = bundlesHeader;
        this.emptyActiveText = emptyActiveText;
        this.inactiveBundlesList = inactiveBundlesList;
        this.additionalInfoText = additionalInfoText;
    }
}
