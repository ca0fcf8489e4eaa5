/*
 * Exposes five public static int arrays of fixed values, each in ascending order, with eleven,
 * four, four, one and three entries.
 */
package androidx.navigation.common;

public final class R$styleable {
  public static final int[] attrs = {
      16842960,
      2130903438,
      2130903497,
      2130903509,
      2130903689,
      2130903971,
      2130903972,
      2130903973,
      2130903974,
      2130903975,
      2130904026,
  };
  public static final int[] argumentAttrs = {
      16842755,
      16843245,
      2130903104,
      2130903925,
  };
  public static final int[] deepLinkAttrs = {
      16844014,
      2130903042,
      2130903862,
      2130904298,
  };
  public static final int[] graphAttrs = {
      2130904103,
  };
  /**
   * Its second value, 16842960, also opens attrs; the arrays are distinct objects, so editing one
   * leaves the other unchanged.
   */
  public static final int[] destinationAttrs = {
      16842753,
      16842960,
      2130904033,
  };
}
