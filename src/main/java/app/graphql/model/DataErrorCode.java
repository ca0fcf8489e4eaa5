/*
 * GraphQL enum of data error codes that keeps the raw schema strings and adds a lenient lookup
 * from wire text.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum DataErrorCode implements EnumValue {
    INVALIDDATA("InvalidData"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private DataErrorCode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Scans every constant and compares case-sensitively. "InvalidData" maps to INVALIDDATA, while
     * "invaliddata", null or any unmatched text yields UNKNOWN__ instead of throwing; valueOf
     * would throw here because it matches constant names.
     */
    public static DataErrorCode safeValueOf(String rawValue) {
        for (DataErrorCode value : values()) {
            if (value.rawValue.equals(rawValue)) {
                return value;
            }
        }
        return UNKNOWN__;
    }
}
