/*
 * LiveData observer that feeds BundleFragment, with kind choosing the cast and the target. Kind 0
 * sets bundle definitions, 1 sets bundles, 2 sets the push-waiting flag, and any other kind sets
 * the adapter's buy-enabled flag.
 */
package listeners

import androidx.lifecycle.Observer
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.BundleDefinition
import eu.cyrotix.ui.bundle.BundleFragment

class BundleObserver(
    private val fragment: BundleFragment,
    private val kind: Int,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (kind) {
            0 -> fragment.setBundleDefinitions(t as List<BundleDefinition>)
            1 -> fragment.setBundles(t as List<Bundle>)
            2 -> fragment.waitForPush(t as Boolean)
            else -> {
                with(fragment) {
                    bundlesAdapter.buyEnabled = t as Boolean
                    // notifyDataSetChanged rebinds every row so the new buyEnabled value is shown.
                    bundlesAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
