package taxgroup

import android.content.DialogInterface
import com.zoho.invoice.base.BaseFragment

/**
 * The tax group screen, opened by ModuleNavigator for the "tax_group" module with its arguments
 * ("entity" and what the caller adds). Leaving it asks first (the dispatchers show the exit
 * confirmation with [exitMessage]); confirming closes the screen.
 */
class ActivityBackHandler : BaseFragment() {

    /** The answer to the leave-this-screen question: leaving finishes the activity. */
    val exitMessage: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> mActivity.finish() }
}
