/*
 * Timer task whose every run calls loadAgreements(true) on the map view model.
 */
package eu.cyrotix.ui.map

import java.util.TimerTask

internal class AcceptancesUpdateTask(private val viewModel: MapViewModel) : TimerTask() {

    override fun run() {
        viewModel.loadAgreements(true)
    }
}
