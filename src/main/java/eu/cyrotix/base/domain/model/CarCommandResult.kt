/*
 * Holds a command's id, CarCommand, status and failure types, each field reassignable.
 */
package eu.cyrotix.base.domain.model

data class CarCommandResult(
    var commandId: String,
    var carBoxCommand: CarCommand,
    var status: CommandStatus,
    var failureConditionTypes: List<FailureCarCommandConditionType>
)
