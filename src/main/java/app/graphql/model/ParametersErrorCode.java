/*
 * GraphQL enum of parameter error codes, whose single known code maps to InvalidParameters, the
 * schema spelling that getRawValue returns.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum ParametersErrorCode implements EnumValue {
    INVALIDPARAMETERS("InvalidParameters"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private ParametersErrorCode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
