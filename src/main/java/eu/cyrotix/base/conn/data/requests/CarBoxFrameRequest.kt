/*
 * Wraps a list of car id strings in one request object.
 */
package eu.cyrotix.base.conn.data.requests

data class CarBoxFrameRequest(
  val carIds: List<String>)
