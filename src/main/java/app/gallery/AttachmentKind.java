/*
 * Six attachment kinds, with UNKNOWN as the last constant.
 */
package app.gallery;

public enum AttachmentKind {
  IMAGE, GIF, VIDEO, AUDIO, PDF, UNKNOWN
}
