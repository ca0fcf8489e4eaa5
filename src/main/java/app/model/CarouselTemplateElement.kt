/*
 * One carousel card has a required title and author, plus optional text, image and buttons.
 */
package app.model

data class CarouselTemplateElement(
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val buttons: List<Button2> = emptyList(),
    val author: ChatUser
)
