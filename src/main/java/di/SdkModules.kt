/*
 * Publishes existing module objects from app.di as top-level values under the names callers use.
 * Each val simply refers to the holder or object property on its right.
 */
package di

import app.di.AppModuleHolder
import app.di.AppModules
import app.di.CoreModule2
import app.di.FactoryModuleHolder
import app.di.FeatureModule2
import app.di.ModuleHolder
import app.di.NetworkModule
import app.di.ServiceModuleHolder
import app.di.SingletonModuleHolder
import app.di.StorageModule

// The modules of the chat SDK's own Koin application (Priledex), under the names it loads them by.

val appModule = AppModuleHolder.module
/**
 * Top-level vals are initialised when this file's class is first loaded, and each reads its source
 * module at that moment.
 */
val contextModule = app.di.contextModule
val coreModule = CoreModule2.coreModule
val databaseModule = ModuleHolder.module
val dependencyModule = app.di.dependencyModule
val dispatchersModule = app.di.featureModule
val factoryModule = FactoryModuleHolder.module
val featureModule = FeatureModule2.featureModule
val loggerModule = app.di.serviceModule
val mapperModule = AppModules.appModule
val networkModule = NetworkModule.networkModule
val repositoryModule = app.di.appModule
val serviceModule = ServiceModuleHolder.module
val singletonModule = SingletonModuleHolder.module
val storageModule = StorageModule.storageModule
val useCaseModule = app.di.coreModule
