/*
 * Maps the first two chars of the string to two supplementary code points by adding the fixed
 * offset 0x1F1E6 - 0x41 to each, then joins them.
 */
@file:JvmName("StringExtKt")

package eu.cyrotix.base.ui.utils

fun String.toFlagEmoji(): String {
    // A char at 0x41 maps to 0x1F1E6 and one at 0x42 to 0x1F1E7; toChars gives a surrogate pair
    // for each. Strings shorter than two chars make codePointAt throw.
    val firstLetter = Character.codePointAt(this, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(this, 1) - 0x41 + 0x1F1E6
    return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
}
