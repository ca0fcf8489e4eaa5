/*
 * Builds a ReviewRepositoryImpl for Koin. Its only dependency is the Android context handed to
 * Koin at start-up.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.ReviewRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReviewRepositoryFactory : Function2<Scope, ParametersHolder, ReviewRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewRepositoryImpl {
        // This throws if Koin was started without androidContext.
        return ReviewRepositoryImpl(scope.androidContext())
    }

    companion object {
        val reviewRepositoryFactory = ReviewRepositoryFactory()
    }
}
