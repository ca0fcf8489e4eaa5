/*
 * Reruns loadTypes with the same additional parameters each time it is invoked.
 */
package eu.cyrotix.ui.filter

class LoadTypesSecondRetry(
    private val model: FilterVehiclesViewModel,
    private val filterAdditionalParameters: Array<String>,
) : () -> Unit {
    override fun invoke() {
        model.loadTypes(filterAdditionalParameters)
    }
}
