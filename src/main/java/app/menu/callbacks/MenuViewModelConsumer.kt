/*
 * Feeds Rx results into the menu view model's LiveData, one instance per selector. Selector 1
 * copies profiles into the form fields and reapplies any selected corporation. Selector 2 clears
 * the name, closes the menu and starts a follow-up request, whose success returns through a new
 * instance with selector 4. Selector 3 ends a refresh, and selector 4 or above reads a Client
 * e-mail.
 */
package app.menu.callbacks

import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.menu.MenuViewViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

// Handles the menu view model's Rx results; [selector] picks the handler.
class MenuViewModelConsumer(
  val viewModel: MenuViewViewModel,
  val selector: Int
) : Consumer<Any>
{

  override fun accept(v: Any)
  {
    when (selector)
    {
      0 -> {
        // The flag is true only when the status equals PROFILE_CONFIRMATION, and any other status
        // clears it.
        viewModel.profileConfirmationRequired.setValue((v as UserStatus).status == eu.cyrotix.domain.models.Client.Status.PROFILE_CONFIRMATION)
      }
      1 -> {
        val profiles = v as Profiles
        // A missing private profile or field yields an empty string, so these fields are never set
        // to null.
        viewModel.firstName.setValue(profiles.privateProfile?.firstName ?: "")
        viewModel.email.setValue(profiles.privateProfile?.email ?: "")
        viewModel.city.setValue(profiles.privateProfile?.address?.city ?: "")

        viewModel.status.setValue(viewModel.userRepository.b().e())
        viewModel.profiles.setValue(profiles)

        // The stored corporation is selected again against the new profiles, and nothing happens
        // when no id is selected.
        viewModel.selectedCorporationId.getValue()?.let {
          viewModel.selectCorporation(it, viewModel.selectedCorporation.getValue(), false)
        }
      }
      2 -> {
        viewModel.firstName.setValue("")
        viewModel.closeEvent.setValue(Unit)
        // Falls back to the client's e-mail; errors are ignored.
        val single = viewModel.stepperRepository.b().observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Any>(MenuViewModelConsumer(viewModel, 4), Consumer<Throwable> { })
        single.subscribe(observer)
        viewModel.addDisposable(viewModel.disposables, observer)
      }
      3 -> {
        viewModel.refreshing.setValue(false)
        viewModel.dispatcher.clear()
      }
      else -> {
        viewModel.email.setValue((v as eu.cyrotix.domain.models.Client).email ?: "")
      }
    }
  }

}
