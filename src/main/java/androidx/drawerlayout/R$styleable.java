/*
 * Exposes one public static int array that holds a single fixed value.
 */
package androidx.drawerlayout;

public final class R$styleable {
  public static final int[] attrs = {
      2130903480,
  };
}
