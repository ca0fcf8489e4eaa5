/*
 * Posts a MapCardsAdapterRunnable for the adapter and position onto the RecyclerView, so it runs
 * on a later UI-thread pass.
 */
package app.ui.helpers;

import androidx.recyclerview.widget.RecyclerView;

import app.map.MapCardsAdapterRunnable;
import eu.cyrotix.ui.map.MapCardsAdapter;

public final class MapCardsScroller {
    public static void scrollToCard(MapCardsAdapter mapCardsAdapter, int position, RecyclerView recyclerView) {
        recyclerView.post(new MapCardsAdapterRunnable(mapCardsAdapter, position));
    }
}
