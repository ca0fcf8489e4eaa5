/*
 * Bundles a rental id, cancel reasons, an image, bike faults and a description, with equality and
 * hashing written out by hand so the image counts by its bytes.
 */
package eu.cyrotix.base.conn.data.requests

import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.RentalCancelFault
import java.util.Arrays

data class BikeRentalCancelRequest(
  val rentalId: String,
  val reasons: List<RentalCancelFault>,
  val image: ByteArray,
  val bikeFaults: List<BikeFault>,
  val description: String) {

  // The image is compared and hashed by content, not by array identity
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null or any other class returns false here, so the cast below cannot fail.
    if (javaClass != other?.javaClass) return false

    other as BikeRentalCancelRequest

    if (rentalId != other.rentalId) return false
    if (reasons != other.reasons) return false
    if (!Arrays.equals(image, other.image)) return false
    if (bikeFaults != other.bikeFaults) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = rentalId.hashCode()
    result = 31 * result + reasons.hashCode()
    // This must agree with equals: hashing the array reference instead would give equal requests
    // different hashes.
    result = 31 * result + Arrays.hashCode(image)
    result = 31 * result + bikeFaults.hashCode()
    result = 31 * result + description.hashCode()
    return result
  }
}
