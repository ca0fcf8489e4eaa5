/*
 * Compares dotted versions section by section and ignores anything after the first hyphen. For
 * example, "1.10.0-beta" against "1.9" compares 10 with 9 and returns true, and equal versions
 * also return true.
 */
package eu.cyrotix.base.conn.utils

fun isVersionAtLeast(actualVersion: String, requiredVersion: String): Boolean {
  val actualSections = actualVersion.substringBefore("-").split(".")
  val requiredSections = requiredVersion.substringBefore("-").split(".")

  for (i in 0 until minOf(actualSections.size, requiredSections.size)) {
    val actualNumber = actualSections[i].toIntOrNull()
    val requiredNumber = requiredSections[i].toIntOrNull()
    // numeric sections are compared as numbers, so that "10" is greater than "9"
    val comparison =
      if (actualNumber != null && requiredNumber != null) {
        actualNumber.compareTo(requiredNumber)
      } else {
        // Non-numeric sections fall back to text order.
        actualSections[i].compareTo(requiredSections[i])
      }
    if (comparison > 0) {
      return true
    }
    if (comparison < 0) {
      return false
    }
  }

  return true
}
