/*
 * Turns each notification-sending result into a Notification status for the given type in
 * mutableStatus. Failures not marked skipped count as real: they yield the joined names or, if
 * none have names, the first one's message, while a success with no real failures gives a warning.
 */
package vellaTor.viewmodel

import kotlinx.coroutines.flow.update
import notification.NotificationResponse
import result.Result2
import vellaTor.data.model.NotificationType

class SendNotificationResultHandler(
    private val model: VellaTorViewModel,
    private val type: NotificationType,
) {
    fun handle(result: Result2<NotificationResponse>) {
        when (result) {
            is Result2.Loading -> {
                model.mutableStatus.update { Notification.Simple(type) }
            }

            is Result2.Success -> {
                val failures = result.data.failures
                val actualFailures = failures?.filter { !it.isSkipped }
                if (!actualFailures.isNullOrEmpty()) {
                    val names = actualFailures.mapNotNull { it.name }.joinToString(", ")
                    // Example: two failures with null names join to an empty string, so the first
                    // one's message is shown.
                    if (names.isBlank()) {
                        val code = actualFailures.firstOrNull()?.message.orEmpty()
                        model.mutableStatus.update { Notification.Message(code, type) }
                    } else {
                        model.mutableStatus.update { Notification.FailedNames(names, type) }
                    }
                } else {
                    // Reached when failures is null, empty or all skipped; the warning text comes
                    // from the first skipped entry, or is null.
                    val warningText = failures?.firstOrNull()?.message
                    model.mutableStatus.update { Notification.Warning(warningText, type) }
                }
            }

            is Result2.Error -> {
                model.mutableStatus.update { Notification.Message(result.msg, type) }
            }
        }
    }
}
