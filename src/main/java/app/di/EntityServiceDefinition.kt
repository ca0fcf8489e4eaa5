/*
 * Koin definition that constructs an ImageLoader2 with no arguments, taking nothing from the scope
 * or parameters.
 */
package app.di

import app.ui.images.ImageLoader2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EntityServiceDefinition : Function2<Scope, ParametersHolder, ImageLoader2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageLoader2 {
        // A new instance is created on every invocation.
        return ImageLoader2()
    }

    companion object {
        val instance: EntityServiceDefinition = EntityServiceDefinition()
    }
}
