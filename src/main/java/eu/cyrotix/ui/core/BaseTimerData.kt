/*
 * Holds a countdown's start timestamp, duration and completion callback.
 */
package eu.cyrotix.ui.core

data class BaseTimerData(
    val startTimerTimestamp: Long,
    val countdownTime: Long,
    val onFinish: () -> Unit,
)
