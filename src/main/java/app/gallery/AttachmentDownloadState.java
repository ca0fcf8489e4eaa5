/*
 * Four states; ordinal() and values() follow the declaration order shown.
 */
package app.gallery;

public enum AttachmentDownloadState {
  TO_DOWNLOAD, DOWNLOADING, DOWNLOAD_COMPLETED, NONE
}
