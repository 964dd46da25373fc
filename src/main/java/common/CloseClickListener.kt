package common

import android.app.Dialog
import android.view.View

/** The close button of a dialog's own layout: every kind closes [dialog]. */
class CloseClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
