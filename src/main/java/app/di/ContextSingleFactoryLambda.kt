/*
 * Koin definition that wraps the Context resolved from the scope in a new
 * SharedPrefsCredentialStore; the passed parameters go unused.
 */
package app.di

import android.content.Context

import app.auth.SharedPrefsCredentialStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextSingleFactoryLambda : Function2<Scope, ParametersHolder, SharedPrefsCredentialStore> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): app.auth.SharedPrefsCredentialStore = SharedPrefsCredentialStore(p1.get(Context::class, null, null))
}
