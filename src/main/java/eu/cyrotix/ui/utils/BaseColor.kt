/*
 * Lists the two base theme colors, which resolveColor and resolveTextColor map to ARGB values.
 */
package eu.cyrotix.ui.utils

enum class BaseColor {
    WHITE, PRIMARY
}
