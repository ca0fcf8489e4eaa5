/*
 * Exposes two public static int arrays of fixed values, each in ascending order: attrs with two
 * entries and layoutAttrs with seven.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
  public static final int[] attrs = {
      2130903677,
      2130904115,
  };
  public static final int[] layoutAttrs = {
      16842931,
      2130903695,
      2130903696,
      2130903697,
      2130903746,
      2130903762,
      2130903763,
  };
}
