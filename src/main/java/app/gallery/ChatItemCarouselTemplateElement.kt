/*
 * Holds one carousel card's text, optional image, buttons, media ratio, position within its group
 * and author.
 */
package app.gallery

data class CarouselTemplateElement(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: List<ChatItemButton>,
    val mediaRatio: MediaRatio,
    val carouselElementGroupPosition: CellPosition,
    val author: MelveRio,
)
