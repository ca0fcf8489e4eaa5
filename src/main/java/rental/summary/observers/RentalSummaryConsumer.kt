/*
 * Turns the outcome of a rental summary request into RentalSummaryViewModel state. With id 0 the
 * value is a Summary: vehicle and total fields are set first, then isRental picks whether cost
 * rows, charge rows and times come from the rental or from the reservation, and last the retry
 * counter and loading flag are reset. Any other id treats the value as a Throwable. A
 * TransportError mapped to SUMMARY_RETRY schedules getData again, and other failures go to
 * showError. pendingCount on the view model is the state both branches share.
 */
package rental.summary.observers

import android.os.Handler
import android.os.Looper
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.utils.TimeUtils
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Summary
import eu.cyrotix.ui.rental.summary.RentalSummaryViewModel
import eu.cyrotix.ui.rental.summary.SummaryCostItem
import eu.cyrotix.ui.utils.formatTwoDecimals
import io.reactivex.functions.Consumer
import kotlin.time.Duration

class RentalSummaryConsumer constructor(
    val viewModel: RentalSummaryViewModel,
    val id: Int
) : Consumer<Any?> {
    override fun accept(data: Any?) {
        when (id) {
            0 -> {
                // This cast smart-casts data to Summary for the rest of the block and throws
                // ClassCastException for any other type.
                data as Summary

                with(viewModel) {

                    vehicleName.setValue("${data.carBrand} ${data.carModel}")
                    carImage.setValue(data.carImage)
                    carRegNumber.setValue(data.carRegNumber)
                    title.setValue(data.carGroupName)
                    // Amounts arrive in hundredths and are divided by 100 before formatting, so a
                    // totalCost of 1234 becomes 12.34; the formatted total is stored in
                    // plateNumber.
                    plateNumber.setValue(
                        formatTwoDecimals(
                            data.cost.totalCost / 100.0
                        )
                    )

                    // isRental must already hold a value, because a null makes the !! throw. When
                    // it is true but rental is null, none of the rental fields are touched.
                    if (isRental.value!!) {
                        data.rental?.let {

                            coordinates.setValue(
                                it.startPoint to it.endPoint
                            )

                            rentalSubtitle.setValue(it.endTime.toString("dd/MM/yyyy, HH:mm"))

                            // Six cost rows are built in a fixed order: start rate, downtime,
                            // distance, parking at start, parking at end, relocation fee. Each
                            // amount is divided by 100 like the total.
                            costItems.setValue(
                                mutableListOf<SummaryCostItem>().apply {

                                    data.cost?.also { cost ->

                                        add(
                                            SummaryCostItem(
                                                title = R.string.rental_summary_start_rate,
                                                amount = formatTwoDecimals(cost.initialCharge.div(100.0)),
                                                description = it.run {
                                                    // With a subscription the start rate row gets an
                                                    // extra description, while its amount still comes
                                                    // from initialCharge.
                                                    if (data.subscriptionEnabled)
                                                        R.string.rental_summary_free_start_rate
                                                    else null
                                                }
                                            )
                                        )

                                        add(
                                            SummaryCostItem(
                                                title = R.string.rental_summary_downtime,
                                                amount = formatTwoDecimals(cost.durationCost.div(100.0)),
                                                details = it.run {
                                                    // stopOverDuration is an ISO-8601 duration string;
                                                    // for example PT1H30M parses to 5,400,000 ms before
                                                    // formatting. A null gives empty details, and a
                                                    // malformed string makes parseIsoString throw.
                                                    stopOverDuration?.let {
                                                        TimeUtils.formatDuration(
                                                            Duration.parseIsoString(it).inWholeMilliseconds,
                                                            true,
                                                            true
                                                        )
                                                    }
                                                } ?: ""
                                            )
                                        )

                                        add(
                                            SummaryCostItem(
                                                title = R.string.rental_summary_distance,
                                                amount = formatTwoDecimals(cost.distanceCost.div(100.0)),
                                                details = it.run {
                                                    "${it.distance} km"
                                                }
                                            )
                                        )

                                        add(
                                            SummaryCostItem(
                                                title = R.string.rental_summary_parking_start,
                                                amount = formatTwoDecimals(cost.startParkingCost.div(100.0)),
                                                description = R.string.rental_summary_parking_start_content
                                            )
                                        )

                                        add(
                                            SummaryCostItem(
                                                title = R.string.rental_summary_parking_end,
                                                amount = formatTwoDecimals(cost.finishParkingCost.div(100.0)),
                                                description = R.string.rental_summary_parking_end_content
                                            )
                                        )

                                        add(
                                            SummaryCostItem(
                                                title = R.string.rental_summary_relocation_fee,
                                                amount = formatTwoDecimals(cost.relocationFee.div(100.0))
                                            )
                                        )
                                    }
                                }
                            )

                            // Charge rows come from buildChargeItems in both branches, but only
                            // when the rental or reservation exists.
                            chargeItems.setValue(buildChargeItems(data))

                            // The reservation start time is used when present; otherwise the
                            // rental start is used.
                            rentalTitle.setValue(
                                (
                                    data.reservation?.startTime?.toString(
                                        "dd/MM/yyyy, HH:mm"
                                    )
                                ) ?: it.startTime.toString("dd/MM/yyyy, HH:mm")
                            )
                        }
                    } else {
                        // Without the rental flag, only the reservation supplies times and
                        // charges. Coordinates and cost rows keep whatever they held before.
                        data.reservation?.let {
                            rentalTitle.setValue(it.startTime.toString("dd/MM/yyyy, HH:mm"))
                            rentalSubtitle.setValue(it.endTime.toString("dd/MM/yyyy, HH:mm"))

                            chargeItems.setValue(buildChargeItems(data))
                        }
                    }
                    // A successful load resets the retry budget, so a later SUMMARY_RETRY gets ten
                    // new attempts.
                    pendingCount = 0

                    loading.setValue(false)
                }

            }
            else -> {
                with(viewModel) {
                    val throwable = data as Throwable

                    // Only a TransportError whose code maps to SUMMARY_RETRY is retried, at most
                    // ten times in a row: each try waits 5000 ms on the main looper and calls
                    // getData again. The return skips showError and leaves loading unchanged. The
                    // eleventh such error in a row falls through to showError.
                    if (throwable is TransportError) {
                        if (throwable.codeToApiError() == ApiError.SUMMARY_RETRY && pendingCount < 10) {
                            pendingCount++
                            // Retry
                            Handler(Looper.getMainLooper()).postDelayed({
                                getData()
                            }, 5000)
                            return
                        }
                    }
                    // Any error shown to the user also resets the counter. The retry action
                    // reloads with getData, and the other action navigates back.
                    pendingCount = 0
                    showError(
                        throwable,
                        { getData() },
                        dispatcher::navigateBack
                    )
                }
            }
        }
    }
}
