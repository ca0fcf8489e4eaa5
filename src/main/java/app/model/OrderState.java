/*
 * Holds a single constant, OUT_OF_ORDER.
 */
package app.model;

public enum OrderState {
  OUT_OF_ORDER;
}
