package app.tasks

import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseTimerData

/**
 * The countdown posted by BaseFragment.startTimer / onResume: when it runs out, the fragment's
 * timer is cleared before onFinish runs (a timer started from inside onFinish stays).
 */
class CompletingTask(private val fragment: BaseFragment<*, *>, private val onFinish: () -> Unit) : Runnable {

    constructor(fragment: BaseFragment<*, *>, timerData: BaseTimerData) : this(fragment, timerData.onFinish)

    override fun run() {
        fragment.timerData = null
        onFinish()
    }
}
