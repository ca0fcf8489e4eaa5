/*
 * Exposes one public static int array of thirteen fixed values in ascending order; final fixes
 * only the array reference, not its elements.
 */
package androidx.cardview;

public final class R$styleable {
  public static final int[] attrs = {
      16843071,
      16843072,
      2130903259,
      2130903260,
      2130903261,
      2130903263,
      2130903264,
      2130903265,
      2130903381,
      2130903382,
      2130903384,
      2130903385,
      2130903387,
  };
}
