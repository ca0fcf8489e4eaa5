package app.text.builder;

public final class StringConcatenator {
    /**
     * Joins the three strings with +, and a null argument becomes "null" in the result.
     */
    public static String concatenateThree(String first, String second, String third) {
        String result;
        result = first + second + third;
        return result;
    }
}
