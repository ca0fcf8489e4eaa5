/*
 * Same four constant names as MessageStatus, but a separate, unrelated type.
 */
package app.gallery;

public enum MessageDeliveryStatus {
  UPLOADING, DELIVERED, READ, ERROR
}
