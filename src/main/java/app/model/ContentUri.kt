/*
 * Gives a content URI string its own type, unboxed where possible.
 */
package app.model

@JvmInline
value class ContentUri(val stringValue: String) {
    /**
     * The empty companion is a receiver for factory extension functions.
     */
    companion object
}
