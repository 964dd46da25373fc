package notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The number of unread notifications kept under one key (a user or organization). */
public record NotificationTag(
        @SerializedName("key") String key,
        @SerializedName("count") int count) implements Serializable {
}
