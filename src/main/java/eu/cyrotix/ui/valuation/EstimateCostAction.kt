/*
 * Retry action that repeats estimateCost with the exact model id, duration and times of the failed
 * request.
 */
package eu.cyrotix.ui.valuation

class EstimateCostAction(val model: ValuationViewModel, val metamodelId: String, val durationMinutes: String, val startTime: String?, val endTime: String?) : Function0<Unit> {
    override fun invoke() {
        model.estimateCost(metamodelId, durationMinutes, startTime, endTime)
    }
}
