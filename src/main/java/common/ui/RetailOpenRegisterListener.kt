/*
 * Toggles the register from a button tap. An open register first shows a confirmation dialog whose
 * positive button closes it, and a closed register opens at once.
 */
package common.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils
import kotlinx.coroutines.launch

class RetailOpenRegisterListener(val homeFragment: RetailHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (homeFragment.prefetchViewModel.prefetchRepo.registerRepo.isRegisterOpen()) {
            DialogUtils.showAlertDialogWithResIds(
                homeFragment.mActivity,
                homeFragment.getString(R.string.zb_register_close_title),
                homeFragment.getString(R.string.zb_register_close_message),
                R.string.zb_close_register,
                R.string.common_cancel,
                RetailCloseRegisterListener(homeFragment),
                null
            )
        } else {
            val model = homeFragment.prefetchViewModel
            // The coroutine runs in the view model's scope, so it can outlive this click handler.
            model.viewModelScope.launch {
                openRegisterWithoutSession(model)
            }
        }
    }
}
