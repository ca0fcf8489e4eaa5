/*
 * GraphQL enum of credential error codes, where getRawValue returns the schema spelling, such as
 * InvalidCredentials, rather than the Java constant name.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum CredentialsErrorCode implements EnumValue {
    INVALIDCREDENTIALS("InvalidCredentials"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private CredentialsErrorCode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
