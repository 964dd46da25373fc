package vellaTor.viewmodel

import vellaTor.data.model.NotificationType

sealed class Notification(
    val notificationType: NotificationType
) {

    /** Simple message-less event */
    class Simple(
        notificationType: NotificationType
    ) : Notification(notificationType)

    /** Notification with a text message */
    class Message(
        val message: String,
        notificationType: NotificationType
    ) : Notification(notificationType)

    /** Notification carrying the names that failed */
    class FailedNames(
        val failedNames: String,
        notificationType: NotificationType
    ) : Notification(notificationType)

    /** Notification carrying an optional text */
    class Warning(
        val text: String?,
        notificationType: NotificationType
    ) : Notification(notificationType)

    fun isOfType(type: NotificationType): Boolean =
        this is Simple && notificationType == type
}
