package actions

import android.view.View
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.APIUtil

/**
 * The export entry of a list's expanded menu: exporting is done in the web app, so its export page
 * for the list's module is opened. The kind value picks the screen; 7 is the list screen.
 */
class ExportClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val fragment = target as ListFragment
                val modulePath = APIUtil.getModulePath(fragment.mListPresenter.entity)
                DensityUtils.openUrl(fragment.mActivity, DensityUtils.getWebAppUrl(fragment.mActivity, "$modulePath/export"))
            }
        }
    }
}
