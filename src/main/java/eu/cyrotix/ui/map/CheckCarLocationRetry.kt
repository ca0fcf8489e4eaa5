/*
 * Retries the special-parking check and the car return with the same onSuccess.
 */
package eu.cyrotix.ui.map

internal class CheckCarLocationRetry(
    private val model: ActiveRentalViewModel,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() = model.checkCarLocationAndReturnCar(onSuccess)
}
