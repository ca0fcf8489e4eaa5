/*
 * Declares a suspend-style call that delivers a WidgetConfig through its Continuation.
 */
package app.repository;

import app.model.WidgetConfig;

import kotlin.coroutines.Continuation;

public interface ConfigProvider {

    Object getConfig(Continuation<? super WidgetConfig> callback);
}
