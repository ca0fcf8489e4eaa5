package ai.priledex;

/**
 * A callback interface to receive information about a successful API call.
 */
public interface PriledexOnSuccessListener {

  /**
   * Receive an update that the call succeeded.
   */
  void onSuccess();
}
