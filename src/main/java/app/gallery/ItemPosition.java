/*
 * Four positions; ordinal() and values() follow the declaration order shown.
 */
package app.gallery;

public enum ItemPosition {
  ONLY_ONE, FIRST, MIDDLE, LAST
}
