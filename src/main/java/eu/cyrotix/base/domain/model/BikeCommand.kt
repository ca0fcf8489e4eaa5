/*
 * Lock and unlock commands; @Keep protects the constants from shrinking.
 */
package eu.cyrotix.base.domain.model

import androidx.annotation.Keep

@Keep
enum class BikeCommand {
  LOCK,
  UNLOCK
}
