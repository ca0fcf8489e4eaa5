package eu.cyrotix.ui;

public final class BuildConfig {
  public static final int VERSION_CODE;
  public static final boolean DEBUG = false;

  static {
    VERSION_CODE = 0;
  }
}
