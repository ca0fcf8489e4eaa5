/*
 * Same four constant names as MessageDeliveryStatus, but a separate type.
 */
package app.model;

public enum MessageStatus {
  UPLOADING,
  DELIVERED,
  READ,
  ERROR
}
