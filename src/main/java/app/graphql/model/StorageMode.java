/*
 * GraphQL enum of storage modes, persistent or temporary, each keeping the schema string that
 * getRawValue returns.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum StorageMode implements EnumValue {
    PERSISTENT("Persistent"),
    TEMPORARY("Temporary"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private StorageMode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
