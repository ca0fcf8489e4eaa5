/*
 * Two states: ACTIVE and OUT_OF_ORDER.
 */
package app.model;

public enum SessionState {
  ACTIVE,
  OUT_OF_ORDER;
}
