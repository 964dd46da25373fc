package callback

import android.content.DialogInterface

import app.exit.CreateCmRecordFragment

/**
 * Dialog button listener bound to a captured screen; [kind] picks what the press does. Kind 7 is
 * the "leave" answer of the exit confirmation shown when a custom module record is left unsaved:
 * the record's screen is closed without saving. Any other kind has no body.
 */
class CapturedCallbackSwitch(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            7 -> (target as CreateCmRecordFragment).mActivity.finish()
            else -> error("CapturedCallbackSwitch has no body for kind $kind")
        }
    }
}
