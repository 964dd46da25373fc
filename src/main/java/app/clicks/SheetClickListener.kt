package app.clicks

import android.view.View
import com.zoho.invoice.modules.transactions.common.create.handlers.IndirectTdsSheet

/**
 * Close button of the indirect TDS bottom sheet: dismisses the sheet's dialog. [kind] is the
 * click id the caller registered it under (9, close).
 */
class SheetClickListener(private val sheet: IndirectTdsSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dialog?.dismiss()
    }
}
