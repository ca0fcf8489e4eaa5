package app.gallery

/**
 * Each subclass overrides url, so it counts in equals and copy.
 */
sealed class Media(url: String) {
    abstract val url: String
    data class Image(override val url: String) : Media(url)
    data class Video(override val url: String): Media(url)
}
