package app.observers

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.espago.EspagoFragment
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
import eu.cyrotix.ui.utils.setNavigationBlocked
import eu.cyrotix.ui.valuation.ValuationFragment
import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel

/**
 * The work the screens post to a handler or view for later; [kind] selects it for [target].
 */
class DelayedScreenAction private constructor(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    /** Espago: the card-charge push did not come within the wait. */
    internal constructor(target: EspagoFragment) : this(0, target)
    /** Post-rental survey: its finished message has ended. */
    constructor(target: PostRentalSurveyViewModel) : this(1, target)
    /** Valuation: the vehicle pager has settled on the selected model. */
    constructor(target: ValuationFragment) : this(2, target)
    /** Wash report: its success message has ended. */
    constructor(target: WashReportConfirmationViewModel) : this(3, target)
    /** Payment cards: the card-deleted message has ended; the profile's cards are read again. */
    constructor(target: PaymentsAddViewModel) : this(4, target)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as EspagoFragment
                // A push already handled the result; otherwise the wait ends as the no-push path
                // does: the result is posted and the screen closes.
                if (fragment.pushReceived || !fragment.isAdded) return
                try {
                    fragment.requireContext().unregisterReceiver(fragment.receiver)
                } catch (ignore: Exception) {
                }
                fragment.viewModel.setLoading(false)
                fragment.findNavController().setNavigationBlocked(false)
                fragment.setFragmentResult(
                    "ESPAGO_CARD_ADDED",
                    bundleOf(
                        "ESPAGO_CARD_ADDED" to true,
                        "ESPAGO_CARD_ADDED_IS_BUSINESS" to fragment.viewModel.isBusiness,
                    ),
                )
                fragment.viewModel.dispatcher.navigateBack()
            }
            1 -> (target as PostRentalSurveyViewModel).dispatcher.navigateBack()
            2 -> (target as ValuationFragment).requestValuationIfReady()
            3 -> (target as WashReportConfirmationViewModel).mutableFinished.setValue(Unit)
            else -> (target as PaymentsAddViewModel).checkNewCardForProfile()
        }
    }
}
