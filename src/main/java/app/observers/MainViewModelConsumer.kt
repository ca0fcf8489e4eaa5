/*
 * Consumes RxJava values for MainViewModel by kind: kind 0 clears the ready flag and ignores the
 * value, and any other kind casts the value to a list and appends it to countries.
 */
package app.observers

import eu.cyrotix.ui2.MainViewModel
import io.reactivex.functions.Consumer

/**
 * Consumer for main ViewModel tasks
 */
class MainViewModelConsumer(
  @JvmField val viewModel: MainViewModel,
  @JvmField val kind: Int
) :
  Consumer<Any> {
  @Throws(Throwable::class)
  override fun accept(result: Any?) {
    when (kind) {
      0 -> viewModel.mutableIsReady.value = false
      else -> viewModel.countries.addAll(result as List<Nothing>)
    }
  }
}
