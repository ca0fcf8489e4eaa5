/*
 * Holds the state the car explainer dialog binds to: the vehicle, plus its icon and aureola URL as
 * LiveData that both start as empty strings.
 */
package eu.cyrotix.ui.explainer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class CarExplainerViewModel(navigationDispatcher: NavigationDispatcher) : BaseViewModel(navigationDispatcher) {

  var car: VehicleParcelable? = null

  val mutableIcon = MutableLiveData("")
  /**
   * A read-only view of mutableIcon for observers.
   */
  val icon: LiveData<String> = mutableIcon

  val aureola: MutableLiveData<String> = MutableLiveData("")
}
