/*
 * Parses the COMMAND_RESULT JSON extra of CAR_COMMAND_RESPONSE broadcasts with Gson and passes it
 * to the rental view model; other actions are ignored.
 */
package eu.cyrotix.ui.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.PushAction

class MapCommandReceiver(
    private val fragment: MapFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == PushAction.CAR_COMMAND_RESPONSE.toString()) {
            try {
                // The catch also covers exceptions thrown inside onCarCommandResult, not only
                // parse errors.
                fragment.rentalViewModel.onCarCommandResult(Gson().fromJson(intent.getStringExtra("COMMAND_RESULT"), CarCommandResult::class.java))
            } catch (e: Exception) {
                // Malformed command results are ignored
            }
        }
    }
}
