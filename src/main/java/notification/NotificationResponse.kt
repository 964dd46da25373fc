package notification

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the answer to a receipt notification (POST notifications/send): the recipients it
 * could not reach, null when every one was reached.
 */
class NotificationResponse {
    @SerializedName("failures")
    var failures: ArrayList<Failure>? = null

    /** One recipient the notification did not reach; a skipped one was not tried at all. */
    class Failure {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("message")
        var message: String? = null

        @SerializedName("is_skipped")
        var isSkipped: Boolean = false
    }
}
