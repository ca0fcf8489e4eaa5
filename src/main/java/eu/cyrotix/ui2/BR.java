package eu.cyrotix.ui2;

/** Ids of the bound variables, as the binding classes use them (literal 1 is viewModel). */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
