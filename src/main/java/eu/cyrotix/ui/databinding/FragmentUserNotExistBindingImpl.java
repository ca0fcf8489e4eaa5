/*
 * Binds a no-account layout whose only active view is the action button. The constructor maps the
 * button through its tag and the three text views by id, creates one click callback and schedules
 * a first pass that attaches it. A click then reads the current view model and calls goToMap on
 * its dispatcher. The view model bit set by setVariable triggers a pass that changes no view.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.binding.CustomViewsBinding;
import eu.cyrotix.ui.R;
import eu.cyrotix.ui.core.BaseViewModel;
import eu.cyrotix.ui.generated.callback.OnClickListener;
import eu.cyrotix.ui.navigation.NavigationDispatcher;

public class FragmentUserNotExistBindingImpl extends FragmentUserNotExistBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Text views take slots 2 to 4 by id; the button at slot 1 and the root at slot 0 come
        // from binding tags, for 5 slots in all.
        sViewsWithIds.put(R.id.noAccountTitle, 2);
        sViewsWithIds.put(R.id.noAccountContent, 3);
        sViewsWithIds.put(R.id.noAccountInfo, 4);
    }

    @Nullable
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags = -1L;

    public FragmentUserNotExistBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentUserNotExistBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent's order is button, content, info, title, so the slots passed are 1, 3, 4 and
        // 2.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        this.actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Carries source id 1; onClicked handles every click the same way, so the id is never
        // inspected.
        this.mCallback4 = new OnClickListener(this, 1);
        synchronized (this) {
            // 0x2 is the full-rebind bit that executeBindings tests before attaching the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass caused by setVariable alone (0x1) skips this, so the listener is attached only on
        // a full rebind.
        if ((dirtyFlags & 2) != 0) {
            CustomViewsBinding.bindSingleClickListener(this.actionButton, this.mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (BaseViewModel) variable;
            synchronized (this) {
                // The view model is read only on click, so this bit drives no view change; it
                // still makes hasPendingBindings true until the scheduled pass.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClicked(final int sourceId, @Nullable final View callbackArg) {
        // read the view model once so a concurrent change is not observed halfway
        final BaseViewModel viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // With a null view model or a null dispatcher the click does nothing.
        if (viewModelJavaLangObjectNull) {
            final NavigationDispatcher viewModelDispatcher = viewModel.getDispatcher();
            final boolean viewModelDispatcherJavaLangObjectNull = (viewModelDispatcher) != (null);

            if (viewModelDispatcherJavaLangObjectNull) {
                viewModelDispatcher.goToMap(false, false, false);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Keeps only the full-rebind bit, which is all executeBindings needs to reattach the
            // listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
