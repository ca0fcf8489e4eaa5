package eu.cyrotix.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonFragmentArgs

internal class TorbeNorToFaultsLambda(
    private val surveyId: String,
    private val navigation: JetPackMainNavigation,
    private val rentalId: String,
    private val carId: String,
    private val startedDate: Long,
) : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        // Navigate when the faults screen is not on the back stack yet, or when a survey id is given.
        val shouldNavigateFromBackDialog =
            navController.backStack.none { it.destination.id == R.id.torbeNorFaultsFragment }
        // A non-empty surveyId requests the faults screen even when that screen is already on the
        // back stack.
        if (shouldNavigateFromBackDialog || surveyId.isNotEmpty()) {

            val args = TorbeNorReasonFragmentArgs(
                rentalId = rentalId,
                carId = carId,
                startedDate = startedDate,
                surveyId = surveyId
            )
            // The bundle keys mirror the property names of TorbeNorReasonFragmentArgs. The
            // args object only gathers the values, which are copied in by hand.
            with(Bundle()) {
                putString("rentalId", args.rentalId)
                putString("carId", args.carId)
                putLong("startedDate", args.startedDate)
                putString("surveyId", args.surveyId)
                navigation.navigate(
                    navController, R.id.torbeNorFaultsFragment, this
                )
            }
        }

    }
}
