/*
 * Ties a Runnable to a coroutine HandlerContext so that disposing the handle withdraws that
 * callback.
 */
package app.coroutines.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackHandle implements DisposableHandle {
    public final Runnable callback;
    public final HandlerContext handlerContext;

    public HandlerCallbackHandle(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        // Disposal passes the stored Runnable reference to b's removeCallbacks, and nothing else
        // is released.
        this.handlerContext.b.removeCallbacks(this.callback);
    }
}
