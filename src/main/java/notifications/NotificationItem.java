package notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push notification of the organization as stored in and read back from the notifications
 * table: what it refers to (entity and reference), its text and banner, its date and whether it is
 * still unread.
 */
public record NotificationItem(
        @SerializedName("notification_id") String notificationId,
        @SerializedName("entity_id") String entityId,
        @SerializedName("entity_type") String entityType,
        @SerializedName("ref_id") String refId,
        @SerializedName("ref_type") String refType,
        @SerializedName("notification_type") String notificationType,
        @SerializedName("message") String message,
        @SerializedName("banner_url") String bannerUrl,
        @SerializedName("date") String date,
        @SerializedName("date_formatted") String dateFormatted,
        @SerializedName("is_unread") boolean isUnread) implements Serializable {
}
