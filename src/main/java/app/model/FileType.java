/*
 * Eight file types, with UNKNOWN as the last constant.
 */
package app.model;

public enum FileType {
  JPEG, PNG, GIF, MP4, PDF, MP3, AAC, UNKNOWN
}
