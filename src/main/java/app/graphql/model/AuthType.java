/*
 * GraphQL enum of auth types, where each constant carries the exact schema string, and UNKNOWN__
 * is Apollo's slot for values not listed.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum AuthType implements EnumValue {
    RAW("Raw"),
    JWT("Jwt"),
    CREDENTIALS("Credentials"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private AuthType(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
