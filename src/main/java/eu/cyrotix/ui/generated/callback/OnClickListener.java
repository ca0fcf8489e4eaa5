/*
 * Turns a View click into Listener.onClicked with the fixed sourceId given at construction, so one
 * Listener can serve several views and tell them apart.
 */
package eu.cyrotix.ui.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int sourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        listener.onClicked(this.sourceId, view);
    }

    public interface Listener {
        void onClicked(int sourceId, android.view.View view);
    }
}
