/*
 * Same four constant names as AttachmentDownloadState, but a separate type.
 */
package app.model;

public enum DownloadStatus {
  TO_DOWNLOAD,
  DOWNLOADING,
  DOWNLOAD_COMPLETED,
  NONE
}
