package screenevent

import androidx.annotation.StringRes
import com.zoho.finance.core.util.HapticType

/**
 * One-off effects the custom-module screens (creation and details) send from their view models to
 * the composable that collects them: a toast, a snackbar message, a dialog, a haptic tick, a saved
 * record, a scroll to a field or a link to open.
 */
sealed class CustomModuleScreenEvent {

    data class ShowToastEvent(val message: String) : CustomModuleScreenEvent()

    /** Shown in a snackbar with an OK action. */
    data class MessageEvent(val message: String) : CustomModuleScreenEvent()

    /**
     * A message dialog. Confirming runs [positiveButtonAction] (the creation screen leaves when
     * there is none); [popScreen] closes the details screen after the dialog; [confirmed] tells a
     * dialog click listener whether the confirmation should run its block.
     */
    data class DialogEvent(
        @StringRes val titleRes: Int,
        val message: String,
        val positiveButtonAction: (() -> Unit)? = null,
        val popScreen: Boolean = false,
        val confirmed: Boolean = true,
    ) : CustomModuleScreenEvent()

    data class HapticEvent(val hapticType: HapticType) : CustomModuleScreenEvent()

    /** A record was saved: the server's [message] and the module it belongs to, passed on to the screen's caller. */
    data class RecordSavedEvent(
        val message: String? = null,
        val moduleId: String? = null,
        val moduleName: String? = null,
    ) : CustomModuleScreenEvent()

    data class ScrollToFieldEvent(val fieldName: String) : CustomModuleScreenEvent()

    data class OpenEvent(val url: String) : CustomModuleScreenEvent()
}
