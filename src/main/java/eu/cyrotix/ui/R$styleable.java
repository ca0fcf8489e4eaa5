/*
 * Two attribute id arrays, each holding two entries, for styled attribute lookups.
 */
package eu.cyrotix.ui;

public final class R$styleable {
  public static final int[] attrsFirst = {
      2130903153, 2130903154
  };
  public static final int[] attrsSecond = {
      2130904020, 2130904021
  };
}
