/*
 * Each instance casts the untyped value to what its selector expects. Selector 0 expects an Int
 * tab index and 1 a nullable corporation id. Selector 2 ignores the value, and any other selector
 * expects Profiles. A value of the wrong type throws ClassCastException.
 */
package app.menu.callbacks

import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.utils.highlight
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.menu.MenuView

// Routes LiveData updates to the menu view; [selector] picks the handler.
class MenuViewCallbacks(
  val menu: MenuView,
  val selector: Int
) : Observer<Any?>
{
  override fun onChanged(value: Any?)
  {
    when (selector)
    {
      0 -> menu.selectTab(value as Int)
      1 -> {
        with(menu.corporationsGroupAdapter) {
          selectedId = value as String?
          notifyDataSetChanged()
        }
      }
      2 -> {
        // getTabAt returns null when fewer than three tabs exist, and the highlight is then
        // skipped.
        menu.binding.tabLayout.getTabAt(2)?.view?.highlight()
      }
      else -> menu.profilesObserver.onChanged(value as Profiles)
    }
  }
}
