package eu.cyrotix.ui;

public final class BuildConfig {
  public static final int VERSION_CODE;

  static {
    VERSION_CODE = 0;
  }
}
