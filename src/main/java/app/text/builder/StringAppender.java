package app.text.builder;

public final class StringAppender {
    /**
     * Appends two strings and returns the builder's whole contents, not just the appended part.
     */
    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
