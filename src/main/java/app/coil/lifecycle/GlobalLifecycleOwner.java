/*
 * Wraps Coil's GlobalLifecycle in one shared LifecycleOwner instance, and getLifecycle returns
 * that same object on every call.
 */
package app.coil.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    public static final GlobalLifecycleOwner INSTANCE = new GlobalLifecycleOwner();

    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
