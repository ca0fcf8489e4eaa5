/*
 * Wraps an image or video URL, and each subclass supplies url itself.
 */
package app.gallery

sealed class Media(url: String) {
    abstract val url: String
    data class ImageMedia(override val url: String) : Media(url)
    data class VideoMedia(override val url: String): Media(url)
}
