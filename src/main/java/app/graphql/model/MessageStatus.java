/*
 * GraphQL enum of message delivery states (read, delivered and sent) plus UNKNOWN__, where
 * getRawValue gives the schema's capitalized string.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum MessageStatus implements EnumValue {
    READ("Read"),
    DELIVERED("Delivered"),
    SENT("Sent"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private MessageStatus(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
