/*
 * Returns a volatile field that starts as LayoutConfiguration.DEFAULT, so a replacement written on
 * one thread is seen by later getUser calls on any thread.
 */
package app.auth;

import app.model.LayoutConfiguration;

public final class UserProviderImpl implements UserProvider {
    public volatile LayoutConfiguration user = LayoutConfiguration.DEFAULT;

    @Override
    public final LayoutConfiguration getUser() {
        return user;
    }

}
