/*
 * Koin definition that creates the AmMonitor instance by handing the scope's Context to
 * AmMonitor.initLibrary and returning whatever that call yields.
 */
package eu.cyrotix.ui.di

import android.content.Context
import com.norrovio.lib.AmMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AmMonitorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AmMonitor.initLibrary(scope.get<Context>())
    }
}
