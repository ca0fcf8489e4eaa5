/*
 * Three modes; ordinal() and values() follow the declaration order shown.
 */
package app.model;

public enum NameDisplayMode {
  HIDDEN,
  FIRST_NAME,
  FULL_NAME
}
