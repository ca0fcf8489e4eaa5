package app.hash;

/**
 * Utility class for combining long values into hash codes.
 * 
 * <p>The algorithm combines the hash code of the long value with a seed value
 * using addition and multiplication.
 */
public final class HashCombiner {

    /**
     * Combines a long value into a hash code.
     * 
     * <p>The algorithm: hash = (Long.hashCode(value) + seed) * multiplier
     * 
     * @param value the long value to hash
     * @param seed the seed value to combine with
     * @param multiplier the multiplier for the final result
     * @return the combined hash code
     */
    public static int combineHash(long value, int seed, int multiplier) {
        // Long.hashCode folds the value to an int by XOR of its high and low 32-bit halves.
        int valueHash = Long.hashCode(value);
        // Int arithmetic wraps silently on overflow; e.g. value 5, seed 17, multiplier 31 gives (5
        // + 17) * 31 = 682.
        return (valueHash + seed) * multiplier;
    }
}
