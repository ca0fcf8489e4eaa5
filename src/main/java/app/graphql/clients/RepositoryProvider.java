/*
 * Single-call contract that supplies a StringsConfiguration through getRepository().
 */
package app.graphql.clients;

import app.model.StringsConfiguration;

public interface RepositoryProvider {
    StringsConfiguration getRepository();
}
