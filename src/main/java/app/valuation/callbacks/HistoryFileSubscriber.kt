/*
 * Supplies the address history stream and the step that saves it. The observable form reads each
 * line of the history file, geocodes it, and pushes every match to the emitter. The completable
 * form geocodes the current start and end addresses into historyAddresses, rewrites the history
 * file with one address line per entry, and then completes.
 */
package app.valuation.callbacks

import eu.cyrotix.ui.valuation.ValuationViewModel
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.observable.ObservableCreate
import java.io.FileWriter

class HistoryFileSubscriber(
    val viewModel: ValuationViewModel,
    @Suppress("unused") kind: Int
) : ObservableOnSubscribe<Any>, CompletableOnSubscribe {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val reader = viewModel.historyFile?.readLines()

        // When no history file is set, the subscriber receives an error instead of addresses.
        if (reader != null)
            reader
                .map {
                    // A lookup that throws for one line becomes null, so the remaining lines are
                    // still geocoded.
                    try {
                        viewModel.geocoderHelper?.getAddressFromLocationName(
                            it, 1,
                            { addresses -> addresses.forEach { emitter.onNext(it) } }
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
        else
            emitter.onError(Throwable())
    }

    override fun subscribe(emitter: CompletableEmitter) {
        viewModel.geocoderHelper?.let { geocoder ->
            try {
                geocoder.getAddressFromLocationName(
                    viewModel.startAddress.value,
                    1,
                    { address -> viewModel.historyAddresses.value?.addAll(address) }
                )
                geocoder.getAddressFromLocationName(
                    viewModel.endAddress.value,
                    1,
                    { address -> viewModel.historyAddresses.value?.addAll(address) }
                )
            } catch (e: Exception) {
                // a failed lookup does not stop the history file update
            }

            viewModel.historyFile?.apply {
                // Opening a FileWriter without append truncates the file before the new text is
                // written.
                FileWriter(this).close()

                writeText(
                    viewModel.historyAddresses.value?.joinToString("\n") { it.getAddressLine(0) }
                        .orEmpty()
                )
            }
        }

        emitter.onComplete()
    }
}
