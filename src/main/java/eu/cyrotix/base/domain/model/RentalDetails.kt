/*
 * Holds one rental's data, and status, isSurveyCompleted and cost stay changeable after
 * construction. isBeforeSurvey and Status.shouldBeVisible derive flags from the status. equals and
 * hashCode cover every constructor field but not vehicle, which is set apart from the constructor.
 */
package eu.cyrotix.base.domain.model

import org.joda.time.DateTime

data class RentalDetails(
    val vehicleId: String,
    val vehicleType: VehicleType,
    val clientId: String,
    val distance: Long?,
    val endDate: DateTime?,
    val endPoint: Coordinates?,
    val id: String,
    val profileId: String,
    val profileType: ProfileType,
    val reservationId: String?,
    val createdAt: DateTime?,
    val startDate: DateTime?,
    val startPoint: Coordinates?,
    var status: Status,
    val tariffTypeId: String,
    val totalCost: Long,
    val rentalStartedCarCommandId: String,
    var isSurveyCompleted: Boolean,
    var cost: String? = null,
    val stopOverDuration: String? = null,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it: a copy starts with
     * vehicle null, and two rentals that differ only here compare equal.
     */
    var vehicle: Vehicle<*>? = null

    /**
     * True while the pre-rental survey is still due: always for PRERENTAL_SURVEY_ONGOING, and for
     * ACTIVE only if isSurveyCompleted is false. For example, STANDBY with the survey not done
     * gives false.
     */
    fun isBeforeSurvey() = status == Status.PRERENTAL_SURVEY_ONGOING || (status == Status.ACTIVE && !isSurveyCompleted)

    enum class Status {
        STARTING, ACTIVE, STANDBY, ENDING, ENDED, PRERENTAL_SURVEY_ONGOING, FAILED_DURING_STARTUP,
        PRERENTAL_SURVEY_COMPLETED, CANCELLING_BEFORE_ACTIVATION, CANCELLING_AFTER_ACTIVATION,
        CANCELLED_BEFORE_ACTIVATION, CANCELLED_AFTER_ACTIVATION, CANCELLED_AFTER_FAILED_PRE_AUTHORIZATION,
        CANDIDATE;

        // True for the eight starting, running, ending, survey and cancelling states; ENDED,
        // FAILED_DURING_STARTUP, the three CANCELLED_ states and CANDIDATE give false.
        fun shouldBeVisible() = listOf(STARTING, ACTIVE, STANDBY, ENDING, PRERENTAL_SURVEY_ONGOING, PRERENTAL_SURVEY_COMPLETED, CANCELLING_BEFORE_ACTIVATION, CANCELLING_AFTER_ACTIVATION).contains(this)
    }

    /**
     * Compares each constructor field one by one. hashCode below must hash the same set of fields,
     * so a field added here has to be added there too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalDetails) return false

        if (vehicleId != other.vehicleId) return false
        if (vehicleType != other.vehicleType) return false
        if (clientId != other.clientId) return false
        if (distance != other.distance) return false
        if (endDate != other.endDate) return false
        if (endPoint != other.endPoint) return false
        if (id != other.id) return false
        if (profileId != other.profileId) return false
        if (profileType != other.profileType) return false
        if (reservationId != other.reservationId) return false
        if (createdAt != other.createdAt) return false
        if (startDate != other.startDate) return false
        if (startPoint != other.startPoint) return false
        if (status != other.status) return false
        if (tariffTypeId != other.tariffTypeId) return false
        if (totalCost != other.totalCost) return false
        if (rentalStartedCarCommandId != other.rentalStartedCarCommandId) return false
        if (isSurveyCompleted != other.isSurveyCompleted) return false
        if (cost != other.cost) return false
        if (stopOverDuration != other.stopOverDuration) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, as result = 31 * result + field hash; null
     * fields add 0 and isSurveyCompleted adds 1 or 0. Because status, isSurveyCompleted and cost
     * are vars, changing them changes the hash of an instance already stored in a hash-based
     * collection.
     */
    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (endPoint?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + profileId.hashCode()
        result = 31 * result + profileType.hashCode()
        result = 31 * result + (reservationId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (startPoint?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + tariffTypeId.hashCode()
        result = 31 * result + totalCost.hashCode()
        result = 31 * result + rentalStartedCarCommandId.hashCode()
        result = 31 * result + (if (isSurveyCompleted) 1 else 0)
        result = 31 * result + (cost?.hashCode() ?: 0)
        result = 31 * result + (stopOverDuration?.hashCode() ?: 0)
        return result
    }
}
