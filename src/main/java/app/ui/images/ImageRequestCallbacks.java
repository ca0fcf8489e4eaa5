/*
 * Turns Coil's ImageRequest.Listener events into four Kotlin Function1 callbacks, each called with
 * a Boolean. Only onStart passes TRUE; cancel, error and success each pass FALSE.
 */
package app.ui.images;

import coil.request.ImageRequest;
import coil.request.ImageResult;

import kotlin.jvm.functions.Function1;

public final class ImageRequestCallbacks implements ImageRequest.Listener {
    public final Function1 onCancelCallback;
    public final Function1 onErrorCallback;
    public final Function1 onStartCallback;
    public final Function1 onSuccessCallback;

    /**
     * The argument order is start, cancel, error, success, which differs from the order the fields
     * are declared in. All four must be non-null, or the matching event throws when it arrives.
     */
    public ImageRequestCallbacks(Function1 function1, Function1 function12, Function1 function13, Function1 function14) {
        this.onStartCallback = function1;
        this.onCancelCallback = function12;
        this.onErrorCallback = function13;
        this.onSuccessCallback = function14;
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onCancel(ImageRequest imageRequest) {
        this.onCancelCallback.invoke(Boolean.FALSE);
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onError(ImageRequest imageRequest, Throwable throwable) {
        // The throwable is not passed on, so the callback only learns that the request ended.
        this.onErrorCallback.invoke(Boolean.FALSE);
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onStart(ImageRequest imageRequest) {
        this.onStartCallback.invoke(Boolean.TRUE);
    }

    @Override // coil.request.ImageRequest.Listener
    public final void onSuccess(ImageRequest imageRequest, ImageResult.Metadata metadata) {
        this.onSuccessCallback.invoke(Boolean.FALSE);
    }
}
