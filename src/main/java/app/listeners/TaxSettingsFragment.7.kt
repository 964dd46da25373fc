package app.listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zoho.finance.util.GSConstantsUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.launcher.GSFragmentActivity
import app.databinding.TaxSettingsBinding

class TaxSettingsFragment : BaseFragment(), ViewCallbacks, DatePickerHelper.DateSelectionCallback {

    var binding: TaxSettingsBinding? = null

    override fun showProgressBar(showProgress: Boolean) {
        if (showProgress) {
            binding?.progressLayout?.progressBar?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.progressLayout?.progressBar?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
        // Runs on both branches so menu items follow the loading state.
        updateMenu()
    }

    override fun onLoadComplete() {
        // Restart the launcher in a new task with the organisation to switch to
        val intent = Intent(mActivity, GSFragmentActivity::class.java)
        intent.putExtra("org_to_be_switched", GSConstantsUtil.getOrgToBeSwitched())
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Closes this activity and every one below it in the task, so Back cannot return to
        // screens of the previous organisation.
        mActivity.finishAffinity()
    }

    override fun onDateSelected(view: View?, date: String) {
        // Views that are not TextViews are ignored.
        if (view is TextView) {
            view.text = date
        }
    }
}
