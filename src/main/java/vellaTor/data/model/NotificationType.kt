package vellaTor.data.model

/** Channel a sale's receipt notification goes out on. */
enum class NotificationType {
    EMAIL,
    SMS,
    WHATSAPP
}
