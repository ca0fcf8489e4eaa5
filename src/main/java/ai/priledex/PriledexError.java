package ai.priledex;

/**
 * The errors reported to {@link PriledexOnErrorListener}.
 */
public enum PriledexError {
  UNKNOWN,
  OUT_OF_ORDER
}
