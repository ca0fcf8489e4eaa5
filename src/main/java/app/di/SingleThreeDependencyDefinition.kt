package app.di

import app.download.UserStatusManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Single definition resolving three dependencies from the scope. */
val userStatusManagerDefinition: Scope.(ParametersHolder) -> UserStatusManager = {
    UserStatusManager(get(), get(), get())
}
