package app.ui.listeners

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.SubscriptionDialogs

/**
 * Dialog button listener whose type picks the action and the target's type: 0 closes the
 * screen of a Fragment target (its activity finishes), any other value asks for a trial
 * extension for a Context target. A mismatched target throws ClassCastException on click.
 */
class CloseDialogListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> (target as Fragment).requireActivity().finish()
            else -> SubscriptionDialogs.extendTrial(target as Context)
        }
    }
}
