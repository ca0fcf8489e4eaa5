/*
 * Outcome of one command sent to a bike: its status and any failure conditions.
 */
package eu.cyrotix.base.domain.model

import androidx.annotation.Keep

@Keep
data class BikeCommandResult(
  val bikeId: String,
  val bikeBoxCommand: BikeCommand,
  val commandId: String,
  val status: CommandStatus,
  val failureConditionTypes: List<FailureBikeCommandConditionType>
)
