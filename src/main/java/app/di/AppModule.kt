/*
 * Declares a Koin module that binds each repository interface to an implementation, filling each
 * constructor argument by calling get(), which Koin resolves from the type of that parameter.
 * Every binding is a factory, so each lookup of an interface builds a new implementation object.
 */
package app.di

import org.koin.dsl.module
import app.data.repository.ApolloAuthRepository
import app.data.repository.ApolloChatRepository
import app.data.repository.ButtonCaptionRepositoryImpl
import app.data.repository.ColorsConfigurationRepositoryImpl
import app.data.repository.ConfigurationRepositoryImpl
import app.data.repository.CredentialsRepositoryImpl
import app.data.repository.LayoutConfigurationRepositoryImpl
import app.data.repository.SessionRepositoryImpl
import app.data.repository.StringsConfigurationRepositoryImpl
import app.repository.AuthRemoteService
import app.repository.ConfigProvider
import app.repository.LocalAuthStorage
import app.repository.PreferenceStore
import app.repository.RemoteApi
import app.repository.RemoteApiProvider
import app.repository.SessionStore
import app.repository.SettingsProvider
import app.repository.UserProvider

val appModule = module {

    // get() takes its type from the constructor parameter it fills, so each argument type needs a
    // definition in a loaded module, or resolution fails at runtime.
    factory<SessionStore> { SessionRepositoryImpl(get(), get(), get()) }
    factory<RemoteApiProvider> { ColorsConfigurationRepositoryImpl(get()) }
    factory<SettingsProvider> { StringsConfigurationRepositoryImpl(get()) }
    factory<UserProvider> { LayoutConfigurationRepositoryImpl(get()) }
    factory<AuthRemoteService> { ApolloAuthRepository(get(), get(), get(), get()) }
    factory<RemoteApi> { ApolloChatRepository(get(), get(), get(), get(), get()) }

  factory<PreferenceStore>{
      ButtonCaptionRepositoryImpl(get())
  }

  factory<LocalAuthStorage> { CredentialsRepositoryImpl(get()) }

   factory<ConfigProvider> { ConfigurationRepositoryImpl(get(), get(), get(), get()) }
}
