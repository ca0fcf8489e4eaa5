/*
 * Returns the view model store of the fragment from ownerProducer, which is called again on each
 * invocation.
 */
package eu.cyrotix.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MenuViewModelStoreProvider(private val ownerProducer: () -> Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeOwner: ViewModelStoreOwner = ownerProducer()
        return storeOwner.viewModelStore
    }
}
