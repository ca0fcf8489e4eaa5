package ai.priledex;

/**
 * A callback interface to receive information regarding any errors that may occur.
 */
public interface PriledexOnErrorListener {

  /**
   * Receive an update about the next error.
   *
   * @param error The error which occurred.
   */
  void onError(PriledexError error);
}
