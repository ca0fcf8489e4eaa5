/*
 * Koin definition returning a new no-argument ButtonCaptionMap; the scope and parameters are not
 * used.
 */
package app.di

import app.auth.ButtonCaptionMap

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProviderLambda : Function2<Scope, ParametersHolder, ButtonCaptionMap> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): app.auth.ButtonCaptionMap = app.auth.ButtonCaptionMap()
}
