/*
 * Builds a Koin view model factory for MenuViewViewModel, using the fragment from ownerProducer as
 * store owner and the given fragment's Koin scope.
 */
package eu.cyrotix.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import eu.cyrotix.ui.menu.MenuViewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// qualifier and parameters are accepted but not forwarded to the factory
class MenuOwnerFactoryProvider(
    val ownerProducer: () -> Fragment,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
): () -> ViewModelProvider.Factory {
    /**
     * The opt-in is required because getViewModelFactory is marked as internal Koin API.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer is called on every invocation, and androidx Fragment implements
        // ViewModelStoreOwner, so the cast holds.
        val owner = ownerProducer() as ViewModelStoreOwner
        return getViewModelFactory(owner, MenuViewViewModel::class, null, null, null, fragment.getKoinScope())
    }
}
