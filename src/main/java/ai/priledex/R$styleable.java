/*
 * Exposes one public static int array of two fixed values; final fixes only the reference, so
 * callers can still change the elements.
 */
package ai.priledex;

public final class R$styleable {
  public static final int[] attrs = {
      2130904336,
      2130904337,
  };
}
