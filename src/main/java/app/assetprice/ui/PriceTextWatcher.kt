package app.assetprice.ui

import android.text.Editable
import android.text.TextWatcher
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/**
 * Watches an amount field. [kind] 0: the asset price of an AssetPriceEditFragment follows the
 * typed value (blank or not a number gives null) and the suggested FIFO price is shown or hidden
 * again. Any other kind: the amount of a VendorFundTransferActivity; typing clears the "amount is
 * empty" error set on save.
 */
class PriceTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val fragment = target as AssetPriceEditFragment
                fragment.assetPrice = s?.toString()?.trim()?.toDoubleOrNull()
                fragment.updateSuggestedPrice()
            }
            else -> {
                val activity = target as VendorFundTransferActivity
                if (!s.isNullOrEmpty()) {
                    activity.binding?.inputField?.error = null
                }
            }
        }
    }
}
