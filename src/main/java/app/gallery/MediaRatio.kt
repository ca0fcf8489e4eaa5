/*
 * Gives media shape as square, landscape, or a custom width and height.
 */
package app.gallery

sealed class MediaRatio {
    data class CustomMediaRatio(val width: Int, val height: Int) : MediaRatio()
    object SquareMediaRatio: MediaRatio()
    object LandscapeMediaRatio: MediaRatio()
}
