/*
 * Click handler that asks the fragment's view model for a token only when a connection type other
 * than "wifi" is saved, and otherwise shows a connect-to-print toast.
 */
package customModule

import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils

class GenerateTokenClickListener(val fragment: RetailCMFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val connectionType =
            fragment.viewModel.repo.sharedPreferences.getString("connection_type", "") as String

        // A missing key reads as the "" default and fails StringUtils.isNotEmpty, so printing is
        // blocked both when nothing is saved and when "wifi" is saved.
        val shouldAllowPrint =
            StringUtils.isNotEmpty(connectionType) && connectionType != "wifi"

        if (!shouldAllowPrint) {
            fragment.showToast(fragment.getString(R.string.zb_connect_print))
            return
        }

        fragment.viewModel.generateToken()
    }
}
