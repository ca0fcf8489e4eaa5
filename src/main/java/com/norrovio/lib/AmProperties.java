/*
 * Collects named values as text in a map and records each value's type in a parallel list; every
 * add call returns the same object for chaining. Numbers and booleans are converted with
 * String.valueOf, so 2.5 becomes "2.5" and true becomes "true".
 */
package com.norrovio.lib;

import com.norrovio.model.CustomEventDetailType;
import com.norrovio.model.PropertyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named values sent with a custom event or as user properties; each keeps its type.
 * A null value is not added.
 */
public class AmProperties {
    private final Map<String, String> properties = new HashMap<>();
    private final List<PropertyType> types = new ArrayList<>();

    public AmProperties addProperty(String name, String value) {
        return add(name, value, CustomEventDetailType.STRING);
    }

    public AmProperties addProperty(String name, double value) {
        return add(name, String.valueOf(value), CustomEventDetailType.NUMBER);
    }

    public AmProperties addProperty(String name, long value) {
        return add(name, String.valueOf(value), CustomEventDetailType.NUMBER);
    }

    public AmProperties addProperty(String name, boolean value) {
        return add(name, String.valueOf(value), CustomEventDetailType.BOOLEAN);
    }

    private AmProperties add(String name, String value, CustomEventDetailType type) {
        // Only the String overload can pass null. When a name is added twice, the map keeps the
        // last value, but the type list holds both entries.
        if (value != null) {
            properties.put(name, value);
            types.add(new PropertyType(name, type));
        }
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public List<PropertyType> getTypes() {
        return types;
    }
}
