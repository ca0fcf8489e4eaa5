/*
 * Exposes one public static array of twelve ints in ascending order; final fixes the reference,
 * not the elements.
 */
package androidx.recyclerview;

public final class R$styleable {
  public static final int[] attrs = {
      16842948,
      16842987,
      16842993,
      2130903530,
      2130903531,
      2130903532,
      2130903533,
      2130903534,
      2130903693,
      2130904027,
      2130904086,
      2130904101,
  };
}
