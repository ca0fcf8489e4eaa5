/*
 * Wraps a value with a mutable consumed flag.
 */
package eu.cyrotix.base.ui.utils

class Event<out T>(
  val content: T,
  var handled: Boolean = false
)
