package app.di

import app.wiring.LayoutConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContractFactory : (Scope, ParametersHolder)-> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
       // p2 is ignored, and userProvider comes from p1.
       return LayoutConfigurationUseCase(userProvider = p1.get())
    }

}
