/*
 * Watches a RecyclerView adapter and calls onLoadMore whenever a changed or inserted range reaches
 * the end of the list.
 */
package app.ui.images;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.Adapter<?> adapter;
    public final Function0<Unit> onLoadMore;

    public LoadMoreObserver(RecyclerView.Adapter<?> adapter, Function0<Unit> function0) {
        this.adapter = adapter;
        this.onLoadMore = function0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        // The range end i + i2 at or past itemCount means the last item was touched. For example,
        // start 18 and count 2 with 20 items gives 20 >= 20, which triggers a load.
        if (i + i2 >= this.adapter.getItemCount()) {
            this.onLoadMore.invoke();
        }
    }

    /**
     * Only changes and insertions are overridden; removals, moves and full data-set changes never
     * reach this check.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        // Same end-of-list test as above, applied to onItemRangeInserted().
        if (i + i2 >= this.adapter.getItemCount()) {
            this.onLoadMore.invoke();
        }
    }
}
