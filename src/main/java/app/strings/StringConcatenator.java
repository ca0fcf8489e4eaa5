/*
 * Builds a new StringBuilder from two strings; null appends "null".
 */
package app.strings;

public final class StringConcatenator {

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
