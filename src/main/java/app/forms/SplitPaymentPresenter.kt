/*
 * Holds the split state shared with the fragment: total, currency symbol, price precision, edit
 * flag and the list of details, whose indexes match the fragment's rows. Payment modes and deposit
 * accounts load from the database on first request and are cached. mDataBaseAccessor must be set
 * before either getter runs.
 */
package app.forms

import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.payments.PaymentMode
import java.math.BigDecimal

class SplitPaymentPresenter : BasePresenter<ListChangeCallback>() {

    var currencySymbol: String = ""
    var total: BigDecimal? = null
    lateinit var batchPaymentDetails: ArrayList<BatchPaymentDetail>
    var priceScale: Int? = null
    var isEditable: Boolean = false
    @JvmField
    var paymentModes: ArrayList<PaymentMode>? = null
    @JvmField
    var depositAccounts: ArrayList<Account>? = null

    @Suppress("UNCHECKED_CAST")
    fun getDepositAccounts(): ArrayList<Account>? {
        // Loads only while the cache is null, so a null query result leads to another query on the
        // next call.
        if (depositAccounts == null) {
            depositAccounts = mDataBaseAccessor.getObjectArrayFromDB("deposit_accounts", null, null, null, "_id") as ArrayList<Account>?
        }
        return depositAccounts
    }

    @Suppress("UNCHECKED_CAST")
    fun getPaymentModes(): ArrayList<PaymentMode>? {
        if (paymentModes == null) {
            paymentModes = mDataBaseAccessor.getObjectArrayFromDB("payment_mode") as ArrayList<PaymentMode>?
        }
        return paymentModes
    }

    /** The edit mode ([isEditable]) flipped: once editing ends the view puts its remove label back. */
    fun refreshState() {
        // Only a change to non-editable reaches the view; while editable, nothing is called.
        if (!isEditable) {
            mView?.onSplitToggled()
        }
    }
}
