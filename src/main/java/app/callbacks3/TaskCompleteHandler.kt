/*
 * Routes completion of Play Services tasks by a type code fixed at construction: code 2 cancels a
 * scheduled future, code 3 handles a review-info request for a RatingFinishedFragment, and code 4
 * records the exception of a held task in Crashlytics. For code 3, a successful request marks the
 * review shown, logs a review_store analytics event and, if the fragment still has an activity and
 * a review manager, launches the in-app review flow with the returned ReviewInfo. Completion of
 * that flow is handed to a new code-4 handler. A failed request records its exception instead.
 */
package app.callbacks3

import android.content.Intent

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.ui.rating.finished.RatingFinishedFragment

import java.util.concurrent.ScheduledFuture

import org.koin.android.ext.android.get

/**
 * One listener class serves three callbacks; each secondary constructor fixes the type code and the
 * runtime type of value, so every cast in onComplete matches.
 */
class TaskCompleteHandler<T> private constructor(private val type: Int, private val value: Any) : OnCompleteListener<T> {

    /**
     * Type 2 runs whatever the outcome of the task, failed or not.
     */
    override fun onComplete(task: Task<T>) {
        when (this.type) {
            // cancel(false) does not interrupt a run already in progress; it only stops runs that
            // have not started.
            2 -> (value as ScheduledFuture<*>).cancel(false)
            3 -> {

                val fragment = this.value as RatingFinishedFragment
                val task2 = task
                if (task2.isSuccessful) {
                    fragment.get<ReviewRepository>().markReviewShown()
                    Firebase.analytics.logEvent("review_store", null)
                    // The activity is null once the fragment is detached, so the review flow is
                    // skipped even though the review was already marked shown above.
                    val fragmentActivity = fragment.activity
                    if (fragmentActivity != null) {
                        val reviewManager = fragment.reviewManager
                        if (reviewManager != null) {
                            // Report failures of the review flow through the request task
                            reviewManager.launchReviewFlow(fragmentActivity, task.result as ReviewInfo)?.addOnCompleteListener(
                                { TaskCompleteHandler<T>(task).onComplete(task) }
                            )
                        }
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.recordException(exception)
                    }
                }
            }
            else -> {

                // Code 4 reads the task given to its constructor, not the completing task; a null
                // exception means nothing is recorded.
                val exception = (this.value as Task<*>).exception
                if (exception != null) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(exception)
                }
            }
        }
    }


    constructor(future: ScheduledFuture<*>) : this(2, future)

    constructor(fragment: RatingFinishedFragment) : this(3, fragment)

    constructor(task: Task<*>) : this(4, task)
}
