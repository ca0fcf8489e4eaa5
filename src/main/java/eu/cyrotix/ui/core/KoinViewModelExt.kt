package eu.cyrotix.ui.core

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import eu.cyrotix.ui.navigation.NavigationDispatcher
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

/**
 * The base screens take their view model class as a constructor argument: the Koin view model of
 * that class, kept in the store of owner (the screen itself unless told otherwise).
 */
@OptIn(KoinInternalApi::class)
fun <VM : ViewModel> ComponentCallbacks.viewModelForClass(clazz: KClass<VM>, owner: ViewModelStoreOwner = this as ViewModelStoreOwner): Lazy<VM> =
    ViewModelLazy(clazz, { owner.viewModelStore }, { getViewModelFactory(owner, clazz, null, null, null, getKoinScope()) })

fun <VM : ViewModel> Fragment.viewModel(clazz: KClass<VM>): Lazy<VM> = viewModelForClass(clazz)

/**
 * Asks for the user status to be checked again: back on the map, whose user status view model
 * checks it and routes to what the account needs.
 */
fun NavigationDispatcher.refreshUserStatus() = popBackToMap()
