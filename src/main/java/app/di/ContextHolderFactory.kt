/*
 * Koin definition that builds a StoragePermissionChecker from the Android Context in the scope;
 * the explicit type argument selects Context.
 */
package app.di

import android.content.Context
import app.network.StoragePermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextHolderFactory : (Scope, ParametersHolder)-> StoragePermissionChecker {

    override fun invoke(p1: Scope, p2: ParametersHolder): StoragePermissionChecker {
       return StoragePermissionChecker(p1.get<Context>())
    }
}
