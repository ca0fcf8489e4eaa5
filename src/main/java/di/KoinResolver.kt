/*
 * Fetches an instance of a runtime class from a Koin scope, with an optional qualifier and lazily
 * built parameters, after null checks that report a failure under the names passed in as strings.
 */
package di

import kotlin.jvm.internal.Intrinsics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object KoinResolver {

    fun resolve(
        scope: Scope?,
        prefix: String,
        params: ParametersHolder?,
        name: String,
        type: Class<*>,
        qualifier: Qualifier?,
        parametersDefinition: (() -> ParametersHolder)?
    ): Any? {
        // Null checks of the caller's parameters, reported under the given parameter names
        Intrinsics.checkNotNullParameter(scope, prefix)
        Intrinsics.checkNotNullParameter(params, name)
        // type.kotlin turns the Java class into the KClass that Scope.get takes; qualifier and
        // parametersDefinition are passed through unchanged and may be null.
        return scope!!.get(type.kotlin, qualifier, parametersDefinition)
    }
}
