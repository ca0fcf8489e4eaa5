/*
 * GraphQL enum of image orientations (horizontal, vertical or square), where each constant holds
 * the schema's capitalized spelling that getRawValue returns.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum ImageOrientation implements EnumValue {
    HORIZONTAL("Horizontal"),
    VERTICAL("Vertical"),
    SQUARE("Square"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private ImageOrientation(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
