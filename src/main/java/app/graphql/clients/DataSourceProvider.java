/*
 * Single-call contract that supplies a ColorsConfiguration through getDataSource().
 */
package app.graphql.clients;

import app.model.ColorsConfiguration;

public interface DataSourceProvider {
    ColorsConfiguration getDataSource();
}
