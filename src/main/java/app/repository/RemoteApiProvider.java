/*
 * Declares one getter returning a ColorsConfiguration to callers in this package.
 */
package app.repository;

import app.model.ColorsConfiguration;

public interface RemoteApiProvider {

    ColorsConfiguration getApi();
}
