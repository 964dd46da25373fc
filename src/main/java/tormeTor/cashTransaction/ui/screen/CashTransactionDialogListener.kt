/*
 * Routes a dialog button click to one of several unrelated owners, chosen by the type code given
 * at construction. The owner is cast to the class that type implies, so a mismatched owner throws
 * ClassCastException. The which argument is ignored, so every button sharing one instance does the
 * same thing.
 */
package tormeTor.cashTransaction.ui.screen

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.b2_2
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue

class CashTransactionDialogListener(private val owner: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                with(owner as CashTransactionDetailsFragment) {
                    viewModel.deleteCashTransaction()
                }
            }
            1 -> {
                (owner as AlertDialog).dismiss()
            }
            2 -> {
                with(owner as PrivacySettingsActivity) {
                    binding?.sendAnonymousDataSwitch?.isChecked = true
                    TrackingUtils.setAnonymousTracking(this, true)
                    // The preference key ends with mZUID, so the anonymous-data consent is stored
                    // separately for each user.
                    mPrefs.putPreferenceValue("user_send_anonymous_permission$mZUID", true)
                    // di is force-unwrapped here, so this branch needs a non-null DialogInterface.
                    di!!.dismiss()
                }
            }
            else -> {
                (owner as b2_2).invoke()
            }
        }
    }
}
