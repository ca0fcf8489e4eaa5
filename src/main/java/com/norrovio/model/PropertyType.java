/*
 * Pairs a property name with the CustomEventDetailType of its values; the fields are public yet
 * also have getters and setters, and the two constructors let it be built empty and filled later
 * or built in one step.
 */
package com.norrovio.model;

public class PropertyType {
    public String property;
    public CustomEventDetailType type;

    public PropertyType() {
    }

    public String getProperty() {
        return this.property;
    }

    public CustomEventDetailType getType() {
        return this.type;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setType(CustomEventDetailType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PropertyType{property='" + this.property + '\'' + ", type=" + this.type + '}';
    }

    public PropertyType(String property, CustomEventDetailType type) {
        this.property = property;
        this.type = type;
    }
}
