/*
 * Maps model types onto gallery display types. Buttons keep their caption and target, and users
 * become author thumbnails for either the current user or another user. Optional dimensions pick
 * one of three ratios that applyMediaRatio later turns into layout strings.
 */
package app.chat

import app.gallery.MelveRio
import app.gallery.ChatItemButton
import app.gallery.MediaRatio.CustomMediaRatio
import app.gallery.MediaRatio.LandscapeMediaRatio
import app.gallery.MediaRatio.SquareMediaRatio
import app.model.Button2
import app.model.ChatUser
import app.model.Dimensions

fun Button2.toActionButton() = when (this) {
    is Button2.UrlButton -> ChatItemButton.UrlButton(
        caption, url
    )
    is Button2.CallButton -> ChatItemButton.CallButton(
        caption, phoneNumber
    )
    is Button2.DefaultButton -> ChatItemButton.DefaultButton(
        caption, buttonId
    )
}

fun ChatUser.toThumbnail() = when (this) {
    ChatUser.CurrentUser -> MelveRio.SelfAuthor
    is ChatUser.OtherUser -> MelveRio.OtherAuthor(
        id, firstName, lastName, imageUrl
    )
}


// Equal sides give a square; other sizes keep their own ratio only when allowed
fun Dimensions?.toMediaRatio(
    isCustomAllowed: Boolean
) = when {
    this == null -> LandscapeMediaRatio
    // From here on the receiver is non-null, so width and height are read directly. For example,
    // 800 by 800 gives SquareMediaRatio whatever isCustomAllowed is.
    width == height -> SquareMediaRatio
    // 640 by 480 gives CustomMediaRatio(640, 480). If custom ratios are not allowed, the size
    // falls back to LandscapeMediaRatio, just as a null size does.
    isCustomAllowed -> CustomMediaRatio(width, height)
    else -> LandscapeMediaRatio
}

fun List<Button2>.toActionButtons() = map { button -> button.toActionButton() }
