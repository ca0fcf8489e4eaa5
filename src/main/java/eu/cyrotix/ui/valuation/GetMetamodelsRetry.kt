/*
 * Action that reloads the metamodels by calling getMetamodels on the model.
 */
package eu.cyrotix.ui.valuation

class GetMetamodelsRetry(private val model: ValuationViewModel) : Function0<Unit> {
    override fun invoke() = model.getMetamodels()
}
