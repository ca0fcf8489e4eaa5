package app.text.builder;

public final class MixedStringBuilderFactory {
    /**
     * Builds a new StringBuilder that alternates three strings with two ints. For example,
     * ("a",1,"b",2,"c") gives a1b2c.
     */
    public static StringBuilder concatenateMixed(String first, int firstNumber, String second, int secondNumber, String third) {
        return new StringBuilder().append(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }
}
