/*
 * Exposes one getter that hands callers a ColorsConfiguration instance.
 */
package app.auth;

import app.model.ColorsConfiguration;

public interface ApiServiceProvider {

    ColorsConfiguration getApi();
}
