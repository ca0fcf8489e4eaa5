/*
 * Serves as two callbacks from one object, with one constructor filling the fields for schedule
 * completion and the other for a lock or unlock request. On schedule it completes a task with a
 * report, optionally after running a runnable on a new thread for up to two seconds. On subscribe
 * it picks a lock or unlock single by vehicle type and observes it on the computation scheduler.
 * It keeps the observer on the use case so that the next request can dispose of it.
 */
package app.cardoor

import app.callbacks2.SwitchConsumer
import app.dorrinor.ActionConsumer
import app.dorrinor.CarLockFunction
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class CarDoorAction: TransportScheduleCallback, CompletableOnSubscribe {

    /**
     * Fields are typed Any and cast in each method, so only the method that matches the
     * constructor used can work; the other throws ClassCastException at its casts.
     */
    val target: Any
    val subject: Any
    val unlock: Boolean
    val argument: Any

    constructor(queue: Runnable, task: TaskCompletionSource<*>, unlock: Boolean, report: CrashlyticsReportWithSessionId) {
        target = queue
        subject = task
        this.unlock = unlock
        argument = report
    }

    constructor(usecase: CheckCarDoorUseCase, vehicleType: VehicleType, unlock: Boolean, vehicleId: String) {
        target = usecase
        subject = vehicleType
        this.unlock = unlock
        argument = vehicleId
    }

    override fun onSchedule(exception: Exception?) {
        target as Runnable
        subject as TaskCompletionSource<CrashlyticsReportWithSessionId>
        argument as CrashlyticsReportWithSessionId
        if (exception != null) {
            // Send did not succeed
            subject.trySetException(exception)
        } else {
            if (unlock) {
                // Flush on a separate thread and wait up to two seconds for it, ignoring interrupts
                val latch = CountDownLatch(1)
                Thread { target.run(); latch.countDown() }.start()
                val timeout = 2L
                val unit = TimeUnit.SECONDS
                var interrupted = false
                try {
                    // After an interrupt the wait resumes with only the remaining time, so an
                    // interrupt 0.5 s in leaves about 1.5 s; a timeout also ends the loop, since
                    // the await result is ignored.
                    var nanos = unit.toNanos(timeout)
                    val deadline = System.nanoTime() + nanos
                    while (true) {
                        try {
                            latch.await(nanos, TimeUnit.NANOSECONDS)
                            break
                        } catch (ignored: InterruptedException) {
                            interrupted = true
                            nanos = deadline - System.nanoTime()
                        }
                    }
                } finally {
                    // Restores the interrupt status that was swallowed during the wait.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // Reached once the wait ends, whether the runnable finished or the two seconds ran
            // out.
            subject.trySetResult(argument)
        }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        target as CheckCarDoorUseCase
        subject as VehicleType
        argument as String
        target.emitter = emitter
        // Cancels the previous request before starting a new one.
        target.subscription?.dispose()
        val single: Single<*> = when (subject) {
            VehicleType.BIKE -> {
                if (unlock)
                    target.rentalRepository.unlockBike()
                else
                    target.rentalRepository.lockBike()
            }
            VehicleType.CAR -> {
                // Fetches frames for this one vehicle id, then maps them through the lock function
                // to the request single.
                val carBoxFrames = target.carsRepository.getCarBoxFrames(listOf(argument))
                carBoxFrames.flatMap { CarLockFunction(unlock, target, argument).apply(it) as Single<*> }
            }
        }
        // Results and errors are delivered on the computation scheduler.
        val scheduled = single.observeOn(Schedulers.computation())
        val observer = ConsumerSingleObserver(ActionConsumer(target, argument, subject, emitter), SwitchConsumer(target))
        scheduled.subscribe(observer)
        // Stored so that the next subscribe call can dispose of it.
        target.subscription = observer
    }
}
