/*
 * Routes both outcomes of a Play services Task to static methods on RemoteConfigManager, passing
 * along the manager it was built with.
 */
package app.perf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    /**
     * The int argument is ignored.
     */
    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager, int unused) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.b(this.manager, e);
    }

    @Override
    public void onSuccess(Object o) {
        // Casts the success result to Boolean, so a result of any other non-null type throws
        // ClassCastException.
        RemoteConfigManager.a(this.manager, (Boolean) o);
    }
}
