/*
 * Holds everything one alert dialog needs as an immutable value that Compose can compare: texts,
 * type, icon colour and the confirm and dismiss callbacks. Equality, hashing and toString are
 * written by hand, so every field takes part, plus the fixed isDismissible flag.
 */
package components.dialogs

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Immutable
@Stable
class AlertDialogState(
    val title: String,
    val alertType: AlertType?,
    val message: String,
    val confirmButtonText: String,
    val dismissButtonText: String,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val iconColor: Color?
) {
    /**
     * Fixed at true for every instance. It is not a constructor parameter, so callers cannot
     * change it.
     */
    val isDismissible: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertDialogState) return false

        return title == other.title &&
                alertType == other.alertType &&
                message == other.message &&
                confirmButtonText == other.confirmButtonText &&
                dismissButtonText == other.dismissButtonText &&
                onConfirm == other.onConfirm &&
                onDismiss == other.onDismiss &&
                isDismissible == other.isDismissible &&
                iconColor == other.iconColor

    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (alertType?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + confirmButtonText.hashCode()
        result = 31 * result + dismissButtonText.hashCode()
        result = 31 * result + onConfirm.hashCode()
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + isDismissible.hashCode()
        // singleButton is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "AlertDialogState(title=$title, alertType=$alertType, message=$message, confirmButtonText=$confirmButtonText, dismissButtonText=$dismissButtonText, onConfirm=$onConfirm, onDismiss=$onDismiss, isDismissible=$isDismissible, singleButton=${false}, iconColor=$iconColor)"
    }
}
