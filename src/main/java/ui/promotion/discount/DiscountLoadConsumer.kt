/*
 * Handles the discount load result for DiscountViewModel. The constructor mode decides whether t
 * is read as a loaded Discount or as an error, and both paths end by clearing loading.
 */
package ui.promotion.discount

import eu.cyrotix.base.domain.model.error.is404
import eu.cyrotix.domain.models.Discount
import eu.cyrotix.ui.promotion.discount.DiscountViewModel
import eu.cyrotix.ui.promotion.discount.LoadDiscountErrorHandler

import io.reactivex.functions.Consumer

class DiscountLoadConsumer(
    val viewModel: DiscountViewModel,
    val mode: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Mode 0 handles a loaded discount, any other mode a loading error.
        when (mode) {
            0 -> {
                val discount = t as Discount
                // A discount of any other type leaves discount, text, label and status unchanged;
                // only loading is cleared.
                if (discount.type == Discount.Type.DISCOUNT) {
                    viewModel.mutableDiscount.setValue(discount)
                    viewModel.mutableText.setValue(discount.name)
                    // A validTo year of 9999 yields a null label, and any other date is formatted
                    // as dd/MM/yyyy.
                    viewModel.mutableLabel.setValue(when (discount.validTo.year) {
                        9999 -> null
                        else -> discount.validTo.toString("dd/MM/yyyy")
                    })
                    viewModel.mutableStatus.setValue(discount.percentage)
                }
                viewModel.loading.setValue(false)
            }
            else -> {
                val error = t as Throwable
                // A 404 is not shown as an error; it only clears the discount to null.
                if (error.is404()) {
                    viewModel.mutableDiscount.setValue(null)
                } else {
                    viewModel.showError(error, LoadDiscountErrorHandler(viewModel), null)
                }
                viewModel.loading.setValue(false)
            }
        }
    }
}
