/*
 * Declares one getter that returns the current LayoutConfiguration to its callers.
 */
package app.repository;

import app.model.LayoutConfiguration;

public interface UserProvider {
    LayoutConfiguration getUser();
}
