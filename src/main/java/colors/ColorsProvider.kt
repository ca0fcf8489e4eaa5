/*
 * Gives app.ui.colors.ColorsProvider a second name in the colors package; both names denote the
 * same type.
 */
package colors

typealias ColorsProvider = app.ui.colors.ColorsProvider
