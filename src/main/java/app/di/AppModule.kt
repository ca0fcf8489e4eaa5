package app.di

import org.koin.dsl.module
import app.repository.AuthRemoteService
import app.repository.ConfigProvider
import app.repository.LocalAuthStorage
import app.repository.PreferenceStore
import app.repository.RemoteApi
import app.repository.RemoteApiProvider
import app.repository.SessionStore
import app.repository.SettingsProvider
import app.repository.UserProvider

/**
 * Every binding is a factory, so each request builds a new instance and consumers share no state;
 * each get() is resolved from the constructor's parameter type.
 */
val appModule = module {

    factory<SessionStore> { SessionStoreImpl(get()) }
    factory<RemoteApiProvider> { RemoteApiProviderImpl(get()) }
    factory<SettingsProvider> { SettingsProviderImpl(get()) }
    factory<UserProvider> { UserProviderImpl(get()) }
    factory<AuthRemoteService> { AuthRemoteServiceImpl(get(), get()) }
    factory<RemoteApi> { RemoteApiImpl(get(), get()) }

  factory<PreferenceStore>{
      PreferenceStoreFactory(get())
  }

  factory<LocalAuthStorage> { LocalAuthStorageImpl(get()) }

   factory<ConfigProvider> { ConfigProviderImp(get()) }
}
