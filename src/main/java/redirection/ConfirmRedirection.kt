package redirection

import android.content.DialogInterface
import android.view.View
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil

/**
 * A button whose action is only available in the web app asks first and, on proceed, opens the web
 * app in the browser. The kind value picks the screen; 5 is the item details' eTIMS section.
 */
class ConfirmRedirection(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> with(target as ItemOtherDetailsFragment) {
                val link = getString(R.string.zb_web_app_link, DensityUtils.getBaseDomain())
                DialogUtils.showAlertDialog(
                    mActivity,
                    "",
                    getString(R.string.zb_etims_web_redirection_message, link),
                    getString(R.string.zb_proceed),
                    getString(R.string.zohoinvoice_android_common_cancel),
                    DialogInterface.OnClickListener { _, _ -> InvoiceUtil.openUrlInBrowser(mActivity, link) },
                    null,
                )
            }
        }
    }
}
