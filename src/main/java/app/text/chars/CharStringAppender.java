package app.text.chars;

public final class CharStringAppender {
    /**
     * Appends a string and then a char, and returns the builder's full text.
     */
    public static String appendChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
