/*
 * Koin module whose factories pass the current scope and the call parameters on to outside
 * definitions.
 */
package app.di

import app.util.IdGenerator
import app.core.ServiceTypeB
import org.koin.dsl.module

val serviceModule = module {
    factory<ServiceTypeB> { ProviderFactoryDefinition(this, it) }
    factory<IdGenerator> { LoaderFactoryDefinition(this, it) }
}
