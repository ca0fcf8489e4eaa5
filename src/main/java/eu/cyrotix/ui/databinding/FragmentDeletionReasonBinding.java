/*
 * Base holder for the deletion reason layout; it keeps only the reason list RecyclerView, which
 * must be the second view argument.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDeletionReasonBinding extends ViewDataBinding {
    public final RecyclerView deleteAccountReasonRecycler;

    public FragmentDeletionReasonBinding(Object obj, View view, int i, TextView textView,
            RecyclerView recyclerView, TextView textView2) {
        super(obj, view, i);
        this.deleteAccountReasonRecycler = recyclerView;
    }
}
