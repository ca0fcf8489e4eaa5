/*
 * A name and value string pair, each set once in the constructor and never changed.
 */
package com.norrovio.net;

public class Pair {
    private final String name;
    private final String value;

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
