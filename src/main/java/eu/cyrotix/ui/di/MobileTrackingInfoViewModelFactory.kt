package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds MobileTrackingInfoViewModel from the agreements and profiles
 * repositories, the AmMonitor instance and the NavigationDispatcher, all resolved from the calling
 * scope.
 */
object MobileTrackingInfoViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters are ignored, and the argument order must follow the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = MobileTrackingInfoViewModel(
        scope.get<AgreementsRepository>(),
        scope.get<ProfilesRepository>(),
        scope.get<AmMonitor>(),
        scope.get<NavigationDispatcher>()
    )

}
