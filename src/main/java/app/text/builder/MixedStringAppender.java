package app.text.builder;

public final class MixedStringAppender {
    /**
     * Appends a number, a string, a number and a string onto the caller's builder in that order,
     * and null strings appear as null.
     */
    public static void appendMixed(StringBuilder sb, int firstNumber, String first, int secondNumber, String second) {
        sb.append(firstNumber);
        sb.append(first);
        sb.append(secondNumber);
        sb.append(second);
    }
}
