/*
 * Builds a BaseViewModel from a Koin scope. The first argument is resolved from the scope by type,
 * and the second is the Firebase Analytics instance.
 */
package eu.cyrotix.ui.di

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.core.BaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BaseViewModelFactory: Scope.(ParametersHolder) -> BaseViewModel =
    {
        BaseViewModel(
            get(),
            Firebase.analytics
        )
    }
