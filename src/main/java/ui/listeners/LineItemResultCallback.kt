/*
 * Receives ActivityResult callbacks for two screens, selected by action. Action 0 goes to the
 * search screen's barcode-scan handling, and any other value restores serial numbers on the
 * line-item screen.
 */
package ui.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

class LineItemResultCallback(val target: BaseFragment, val action: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                val fragment = target as SearchFragment
                val activityResult = result as ActivityResult
                // When closeOnEmpty is set, a result with no intent finishes the activity. This
                // check ignores resultCode, so any result carrying data reaches the scan handler.
                if (fragment.presenter.closeOnEmpty && activityResult.data == null) {
                    fragment.mActivity.finish()
                } else {
                    fragment.barcodeScanHandler?.handleScanResult(activityResult.data)
                }
            }
            else -> {
                val fragment = target as AddLineItemFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK restores line items, reading them from the extras under the
                    // serial_numbers key.
                    fragment.restoreLineItemFromBundle(activityResult.data?.extras, "serial_numbers")
                }
            }
        }

    }
}
