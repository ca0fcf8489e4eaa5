/*
 * Binds a bundles screen to a BundleViewModel by watching four LiveData values: bundle
 * definitions, bundles, a loading value for the additional info text, and a loading state. Each
 * observer, setVariable and invalidateAll marks its own bit in mDirtyFlags (0x1, 0x2, 0x4, 0x8,
 * 0x10 or 0x20). executeBindings takes those bits and recomputes only the view groups they touch.
 * Within a pass it adds local bits that record whether any definitions exist. That result decides
 * whether the bundles list must also be read to choose between showing the container and showing
 * the empty text.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import eu.cyrotix.ui.R;
import eu.cyrotix.domain.models.Bundle;
import eu.cyrotix.domain.models.BundleDefinition;
import eu.cyrotix.ui.binding.Converters;
import eu.cyrotix.ui.bundle.BundleViewModel;

import java.util.List;

public class FragmentBundlesBindingImpl extends FragmentBundlesBinding {

    /**
     * Gives each listed layout id its slot in the mapBindings array (8 to 16), so the constructor
     * can read those views by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bundlesTitle, 8);
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.bundlesInactiveList, 10);
        sViewsWithIds.put(R.id.bundlesBenefitsTitle, 11);
        sViewsWithIds.put(R.id.bundlesBenefit1, 12);
        sViewsWithIds.put(R.id.bundlesBenefit2, 13);
        sViewsWithIds.put(R.id.bundlesBenefit3, 14);
        sViewsWithIds.put(R.id.bundlesBirdman, 15);
        sViewsWithIds.put(R.id.bundlesAdditionalInfo, 16);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout loaderLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout view;

    public FragmentBundlesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentBundlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3. Views
        // follow the superclass order, so bindings[3] becomes emptyActiveText and bindings[7]
        // becomes additionalInfoText.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.activeBundlesList.setTag(null);
        this.bundlesHeader.setTag(null);
        this.emptyActiveText.setTag(null);
        this.additionalInfoText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.loaderLayout = (android.widget.FrameLayout) bindings[1];
        this.loaderLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.view = (android.widget.LinearLayout) bindings[4];
        this.view.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x20 lies in every section mask (0x33, 0x32, 0x34, 0x38), so the first pass computes all
        // visibilities.
        synchronized(this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * 0x33 fires for definitions (0x1), bundles (0x2), view model (0x10) or full refresh (0x20).
     * 0x32, 0x34 and 0x38 each pair one LiveData bit with 0x10 and 0x20. The zero defaults in the
     * else branches are never applied, since each setter block uses the mask of its own values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BundleViewModel viewModel = this.viewModel;
        boolean hasBundleDefinitions;
        List<Bundle> viewModelBundlesGetValue;
        boolean viewModelBundlesIsEmpty;
        boolean hasBundles;
        int loaderVisibility;
        int contentVisibility;
        int additionalInfoVisibility;
        LiveData<List<Bundle>> viewModelBundles;
        boolean viewModelBundleDefinitionsIsEmpty;
        int bundlesVisibility;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData<List<BundleDefinition>> viewModelBundleDefinitions = null;
                if (viewModel != null) {
                    // read viewModel.bundleDefinitions
                    viewModelBundleDefinitions = viewModel.getBundleDefinitions();
                }
                updateLiveDataRegistration(0, viewModelBundleDefinitions);
                List<BundleDefinition> viewModelBundleDefinitionsGetValue = null;
                if (viewModelBundleDefinitions != null) {
                    // read viewModel.bundleDefinitions.getValue()
                    viewModelBundleDefinitionsGetValue = viewModelBundleDefinitions.getValue();
                }
                // A missing LiveData or a null definitions list counts as not empty.
                // hasBundleDefinitions then becomes true and the container is shown whatever the
                // bundles say.
                viewModelBundleDefinitionsIsEmpty = false;
                if (viewModelBundleDefinitionsGetValue != null) {
                    // read viewModel.bundleDefinitions.getValue().isEmpty()
                    viewModelBundleDefinitionsIsEmpty = viewModelBundleDefinitionsGetValue.isEmpty();
                }
                // These are local-only bits: 0x80 when definitions are empty, 0x40 otherwise. They
                // live only in this pass's copy and are never stored back into mDirtyFlags.
                if ((dirtyFlags & 0x33L) != 0) {
                    dirtyFlags |= viewModelBundleDefinitionsIsEmpty ? 0x80L : 0x40L;
                }
                hasBundleDefinitions = !viewModelBundleDefinitionsIsEmpty;
                // 0x100 is set exactly when 0x80 is, because hasBundleDefinitions is the negation
                // of the empty flag.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (hasBundleDefinitions) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                hasBundleDefinitions = false;
                viewModelBundleDefinitionsIsEmpty = false;
            }
            // The bundles values are kept in outer locals so the empty-definitions block below can
            // reuse them instead of reading again.
            if ((dirtyFlags & 0x32L) != 0) {
                viewModelBundles = null;
                if (viewModel != null) {
                    // read viewModel.bundles
                    viewModelBundles = viewModel.getBundles();
                }
                updateLiveDataRegistration(1, viewModelBundles);
                viewModelBundlesGetValue = null;
                if (viewModelBundles != null) {
                    // read viewModel.bundles.getValue()
                    viewModelBundlesGetValue = viewModelBundles.getValue();
                }
                viewModelBundlesIsEmpty = false;
                if (viewModelBundlesGetValue != null) {
                    // read viewModel.bundles.getValue().isEmpty()
                    viewModelBundlesIsEmpty = viewModelBundlesGetValue.isEmpty();
                }
                hasBundles = !viewModelBundlesIsEmpty;
                bundlesVisibility = Converters.goneIfFalse(hasBundles);
            } else {
                viewModelBundlesIsEmpty = false;
                hasBundles = false;
                bundlesVisibility = 0;
                viewModelBundles = null;
                viewModelBundlesGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelLoading2 = null;
                if (viewModel != null) {
                    // read viewModel.loading2
                    viewModelLoading2 = viewModel.getLoadingData();
                }
                updateLiveDataRegistration(2, viewModelLoading2);
                // additionalInfoText follows getLoadingData's value, and safeUnbox reads null as
                // false.
                additionalInfoVisibility = Converters.goneIfFalse(ViewDataBinding.safeUnbox(viewModelLoading2 != null ? viewModelLoading2.getValue() : null));
            } else {
                additionalInfoVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(3, viewModelLoadingState);
                // read viewModel.loadingState.getValue()
                boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                // loaderLayout follows the loading state and scrollView its inverse. A null state
                // unboxes to false, so the content side is the one shown.
                loaderVisibility = Converters.goneIfFalse(viewModelLoadingStateGetValue);
                contentVisibility = Converters.goneIfFalse(!viewModelLoadingStateGetValue);
            } else {
                loaderVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            hasBundleDefinitions = false;
            viewModelBundles = null;
            additionalInfoVisibility = 0;
            viewModelBundleDefinitionsIsEmpty = false;
            loaderVisibility = 0;
            contentVisibility = 0;
            viewModelBundlesGetValue = null;
            viewModelBundlesIsEmpty = false;
            hasBundles = false;
            bundlesVisibility = 0;
        }
        // with no bundle definitions the bundles list decides the empty state
        if ((dirtyFlags & 0x180L) != 0) {
            // Example: only bit 0x1 is pending and the definitions list is empty. 0x32 missed, so
            // the bundles are first read and slot 1 registered here, letting hasBundles reflect
            // them. When 0x32 did run, these reads repeat.
            if (viewModel != null) {
                viewModelBundles = viewModel.getBundles();
            }
            updateLiveDataRegistration(1, viewModelBundles);
            if (viewModelBundles != null) {
                viewModelBundlesGetValue = viewModelBundles.getValue();
            }
            if (viewModelBundlesGetValue != null) {
                viewModelBundlesIsEmpty = viewModelBundlesGetValue.isEmpty();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                hasBundles = !viewModelBundlesIsEmpty;
            }
        }
        // Only this mask guards the container and the empty text, since a bundles change (0x2)
        // already lies inside 0x33.
        long definitionsDirty = dirtyFlags & 0x33L;
        int emptyActiveVisibility;
        int containerVisibility;
        if (definitionsDirty != 0) {
            // Non-empty definitions give showContainer true and the empty flag false. Empty
            // definitions with empty bundles give showContainer false and the empty flag true.
            // Empty definitions with bundles present show the container and hide the empty text.
            boolean showContainer = hasBundleDefinitions ? true : hasBundles;
            emptyActiveVisibility = Converters.goneIfFalse(viewModelBundleDefinitionsIsEmpty ? viewModelBundlesIsEmpty : false);
            containerVisibility = Converters.goneIfFalse(showContainer);
        } else {
            containerVisibility = 0;
            emptyActiveVisibility = 0;
        }

        // activeBundlesList and bundlesHeader share bundlesVisibility, taken from hasBundles.
        if ((dirtyFlags & 0x32L) != 0) {
            this.activeBundlesList.setVisibility(bundlesVisibility);
            this.bundlesHeader.setVisibility(bundlesVisibility);
        }
        if (definitionsDirty != 0) {
            this.emptyActiveText.setVisibility(emptyActiveVisibility);
            this.view.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.additionalInfoText.setVisibility(additionalInfoVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.loaderLayout.setVisibility(loaderVisibility);
            this.scrollView.setVisibility(contentVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    /**
     * Routes by slot: 0 is definitions, 1 bundles, 2 loading data and 3 loading state. Other slots
     * report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return mObserver_bundleDefinitions((androidx.lifecycle.LiveData<java.util.List<eu.cyrotix.domain.models.BundleDefinition>>) object, fieldId);
            case 1 :
                return mObserver_bundles((androidx.lifecycle.LiveData<java.util.List<eu.cyrotix.domain.models.Bundle>>) object, fieldId);
            case 2 :
                return mObserver_loading2((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return mObserver_loadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each observer reacts only to fieldId 0, ORs in its bit (0x1, 0x2, 0x4 or 0x8) and returns
     * true so the base class schedules a rebind.
     */
    private boolean mObserver_bundleDefinitions(androidx.lifecycle.LiveData<java.util.List<eu.cyrotix.domain.models.BundleDefinition>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mObserver_bundles(androidx.lifecycle.LiveData<java.util.List<eu.cyrotix.domain.models.Bundle>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean mObserver_loading2(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean mObserver_loadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 1 is accepted. It stores the view model, marks 0x10 so all four slots are re-read
     * and re-registered, and notifies property 1. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (BundleViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overwrites the pending bits with 0x20, which every section mask includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
