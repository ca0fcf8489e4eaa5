package app.text.join;

public final class ObjectStringJoiner {
    /**
     * Concatenates the string with the object's string form, and nulls print as null.
     */
    public static String appendObject(String str, Object object) {
        return (str + object).toString();
    }
}
