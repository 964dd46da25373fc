/*
 * Button listener with an empty onClick, so the dialog's own button handling simply dismisses it.
 */
package util

import android.content.DialogInterface

class CancelDismissListener: DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {

    }
}
