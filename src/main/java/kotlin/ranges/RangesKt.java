/*
 * Static entry points for Kotlin range helpers, covering clamping, descending progressions,
 * stepping and half-open ranges. Each method forwards unchanged to the same-named method of the
 * parent class RangesKt___RangesKt, so behavior lives there.
 */
package kotlin.ranges;

public final class RangesKt extends RangesKt___RangesKt {
    /**
     * The constructor is private because the class holds only static functions.
     */
    private RangesKt() {
    }

    /**
     * coerceAtLeast(3, 5) returns 5, while coerceAtLeast(8, 5) returns 8 unchanged.
     */
    public static int coerceAtLeast(int value, int minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static double coerceAtMost(double value, double maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(value, maximumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(value, maximumValue);
    }

    /**
     * coerceAtMost(7, 5) returns 5.
     */
    public static long coerceAtMost(long value, long maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(value, maximumValue);
    }

    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /**
     * Clamps into the bounds, so coerceIn(15, 0, 10) returns 10 and coerceIn(-3, 0, 10) returns 0.
     * In Kotlin's library, a minimum greater than the maximum throws IllegalArgumentException.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static int coerceIn(int value, ClosedRange<Integer> range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static long coerceIn(long value, ClosedRange<Long> range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    /**
     * Both ends are inclusive, so downTo(5, 2) yields 5, 4, 3, 2.
     */
    public static IntProgression downTo(int from, int to) {
        return RangesKt___RangesKt.downTo(from, to);
    }

    /**
     * Kotlin requires a positive step, otherwise IllegalArgumentException is thrown.
     * step(downTo(10, 1), 3) gives 10, 7, 4, 1.
     */
    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt___RangesKt.step(progression, step);
    }

    /**
     * The upper bound is excluded, so until(0, 3) covers 0, 1, 2, and until(0, 0) is empty.
     */
    public static IntRange until(int from, int to) {
        return RangesKt___RangesKt.until(from, to);
    }
}
