package app.text.builder;

public final class StringBuilderFactory {
    /**
     * Returns a fresh StringBuilder holding the five strings in argument order, with null
     * arguments becoming the text null.
     */
    public static StringBuilder concatenateFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
