package com.stripe.paymentcollection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration

/**
 * Start a timer that will fire [onTimeout] if the PC lifecycle does
 * not complete before [timeout].
 * @param timeout a duration
 * @param timer the timer whose logger records the time-out
 * @param onTimeout lambda to be executed
 */
internal suspend fun CoroutineScope.startTimeout(
  timeout: Duration,
  timer: DefaultPaymentCollectionStateTimer,
  onTimeout: () -> Unit
) {
  // delay is cancellable, so cancelling the scope during the wait throws and skips onTimeout.
  // isActive rechecks after the wait.
  delay(timeout)
  if (isActive) {
    timer.logger.d("Payment collection timed-out after $timeout")
    onTimeout()
  }
}
