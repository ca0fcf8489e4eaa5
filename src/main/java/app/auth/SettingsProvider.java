/*
 * Declares one getter that supplies a StringsConfiguration to its callers.
 */
package app.auth;

import app.model.StringsConfiguration;

public interface SettingsProvider {

    StringsConfiguration getSettings();
}
