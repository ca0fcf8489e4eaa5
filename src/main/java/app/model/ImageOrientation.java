/*
 * Four orientations, with UNKNOWN as the last constant.
 */
package app.model;

public enum ImageOrientation {
  VERTICAL, HORIZONTAL, SQUARE, UNKNOWN
}
