/*
 * GraphQL enum of device states, active or out of order, each paired with its schema string, with
 * UNKNOWN__ standing for anything else.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum DeviceStatus implements EnumValue {
    ACTIVE("Active"),
    OUTOFORDER("OutOfOrder"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private DeviceStatus(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
