package eu.cyrotix.ui.map

import android.content.ComponentCallbacks
import com.norrovio.lib.AmMonitor
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// qualifier and parameters are accepted but not forwarded to the scope lookup
class AmMonitorProvider(private val callbacks : ComponentCallbacks, qualifier: Qualifier?, parameters : (() -> ParametersHolder)?): () -> Any? {
    /**
     * Looks up AmMonitor in the callbacks' Koin scope on every call.
     */
    override fun invoke(): Any? = callbacks.get<AmMonitor>()
}
