package login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.erp.retail.R

/**
 * The sign-in choice shown on tablets: sign in within the offered data centres, or with the
 * choice of every data centre. The choice goes to [callback]; cancelling makes none.
 */
class TabletLoginDialogFragment : DialogFragment() {

    interface TabletLoginCallback {
        fun onMultipleDCFlowRequested()
        fun onSingleDCFlowRequested()
    }

    var callback: TabletLoginCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.zf_gs_sign_in), getString(R.string.zf_gs_sign_in_all_dc))) { _, which ->
                if (which == 0) callback?.onSingleDCFlowRequested() else callback?.onMultipleDCFlowRequested()
            }
            .create()
}
