/*
 * Pairs each of eight constants with a media type string that is fixed at construction and read
 * through the public mimeType field.
 */
package app.model;

public enum MimeType {
  IMAGE_JPEG("image/jpeg"),
  IMAGE_PNG("image/png"),
  IMAGE_GIF("image/gif"),
  VIDEO_MP4("video/mp4"),
  APPLICATION_PDF("application/pdf"),
  AUDIO_MPEG("audio/mpeg"),
  AUDIO_AAC("audio/aac"),
  APPLICATION_UNKNOWN("application/unknown");

  public final String mimeType;

  /**
   * Companion is an empty nested class, so this shared instance exposes no members.
   */
  public static final Companion Companion = new Companion();

  MimeType(String mime) {
    mimeType = mime;
  }

  public static final class Companion {

  }
}
