/*
 * Counts timeLeft down by one each second until zero, then marks the timer stopped, so 30 takes
 * about 30 seconds.
 */
package checkout.loyalty.ui.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runResendOtpCountdown(isTimerRunning: MutableState<Boolean>, timeLeft: MutableIntState) {
    if (!isTimerRunning.value) return  // Skip if the timer is not running

    while (timeLeft.intValue > 0) {
        delay(1000L)
        timeLeft.intValue -= 1
    }
    isTimerRunning.value = false
}
