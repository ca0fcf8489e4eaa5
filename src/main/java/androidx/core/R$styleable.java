/*
 * Exposes five public static int arrays of fixed values, each in ascending order, with seven to
 * twelve entries in the three font and gradient arrays; final fixes only each reference, so
 * elements stay writable.
 */
package androidx.core;

public final class R$styleable {
  public static final int[] attrs = {
      16843173,
      16843551,
      16844359,
      2130903093,
      2130903678,
  };
  public static final int[] fontProviderAttrs = {
      2130903562,
      2130903563,
      2130903564,
      2130903565,
      2130903566,
      2130903567,
      2130903568,
  };
  public static final int[] fontAttrs = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903560,
      2130903569,
      2130903570,
      2130903571,
      2130904286,
  };
  public static final int[] gradientAttrs = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051,
  };
  /**
   * Its first value also opens attrs, but the two are separate array objects, so changing an
   * element of one leaves the other as it is.
   */
  public static final int[] gradientItemAttrs = {
      16843173,
      16844052,
  };
}
