package app.model;

/**
 * Represents the types of errors which could occur during chat usage.
 */
public enum ChatErrorType {

  /**
   * The connection to the chat has been lost.
   */
  CHAT_CONNECTION_ERROR,

  /**
   * The connection to the chat has been restored.
   */
  CHAT_CONNECTION_RESTORED,

  /**
   * The chat history could not be downloaded.
   */
  CHAT_HISTORY_DOWNLOAD_ERROR,

  /**
   * A file could not be opened.
   */
  COULD_NOT_OPEN_FILE_ERROR,

  /**
   * A web browser could not be opened.
   */
  COULD_NOT_OPEN_WEB_BROWSER_ERROR,

  /**
   * The chat encountered an unforeseen error.
   */
  UNEXPECTED_ERROR,

  /**
   * A file could not be downloaded.
   */
  FILE_DOWNLOAD_ERROR
}
