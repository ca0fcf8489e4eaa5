/*
 * The same reload action; getMetamodels hands this variant to showError.
 */
package eu.cyrotix.ui.valuation

class GetMetamodelsRetryAlt(private val model: ValuationViewModel) : Function0<Unit> {
    override fun invoke() = model.getMetamodels()
}
