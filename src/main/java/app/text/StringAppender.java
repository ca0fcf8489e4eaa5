package app.text;

/**
 * Utility class for appending strings to a StringBuilder.
 */
public final class StringAppender {

    /**
     * Appends three strings to a builder sequentially.
     * 
     * @param builder the StringBuilder to append to
     * @param first the first string to append
     * @param second the second string to append
     * @param third the third string to append
     * 
     * @throws NullPointerException if builder is null
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        // A null argument is appended as the text "null", not skipped, and each append returns the
        // same builder.
        builder.append(first)
                .append(second)
                .append(third);
    }
}
