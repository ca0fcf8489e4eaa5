/*
 * Retries returnCurrentCar on the given view model with the same onSuccess.
 */
package eu.cyrotix.ui.map

internal class ReturnCurrentCarRetry(
    private val model: ActiveRentalViewModel,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() = model.returnCurrentCar(onSuccess)
}
