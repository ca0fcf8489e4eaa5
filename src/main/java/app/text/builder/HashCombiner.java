package app.text.builder;

import java.util.List;

public final class HashCombiner {
    /**
     * Adds i to the list's hash code and multiplies the sum by m, with int overflow wrapping
     * silently. For example, a hash of 1 with i=2 and m=31 gives 93.
     */
    public static int combineHash(List list, int i, int m) {
        return (list.hashCode() + i) * m;
    }
}
