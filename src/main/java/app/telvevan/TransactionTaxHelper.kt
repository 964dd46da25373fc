/*
 * Provides stateless helpers that turn transaction type codes into display names, permission keys
 * and table names, decide whether tax applies on a transaction date, and decide whether a payment
 * can be recorded. Both date-based tax checks share getTaxRegisteredDate, which reads the
 * registration date from preferences and falls back to the local database. Version extensions
 * group country versions into Gulf and VAT-region sets. Nothing is kept between calls; every value
 * is read from the passed preferences, database accessor or activity.
 */
package app.telvevan

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import java.math.BigDecimal
import java.math.RoundingMode
import util.InvoiceFeatureAccess

/** Transaction and tax helpers shared by the transaction, payment and details screens. */
object TransactionTaxHelper {

// Converts the amount to the base currency when needed and subtracts the old amount from it
fun calculateAmountDifference(activity: BaseActivity, amount: Double?, oldAmount: String?, currencyCode: String?, exchangeRate: Double?): Double? {
    // Any exception in the arithmetic, such as a malformed oldAmount string, lands in the catch
    // and yields null instead of propagating.
    try {
        var dBalance = amount
        // When oldAmount fails the amount check, the result is null rather than a difference.
        if (StringUtils.isValidAmount(oldAmount, true)) {
            if (currencyCode != PreferenceUtil.getBaseCurrencyCode(activity)) {
                // The conversion is skipped when the exchange rate fails its check. Example:
                // amount 10, rate 3.6725 and 2 decimal places give 36.725, which rounds HALF_UP to
                // 36.73. Building the BigDecimal from toString keeps the decimal digits the double
                // prints rather than its binary expansion.
                if (StringUtils.isValidAmount(exchangeRate, true)) dBalance = StringUtils.toDoubleValue(dBalance?.let { BigDecimal(it.toString()).multiply(StringUtils.toBigDecimal(exchangeRate)).setScale(PreferenceUtil.getDecimalPlaces(activity), RoundingMode.HALF_UP) })
            }
            // Continuing the example, oldAmount "30" gives 36.73 - 30 = 6.73. The same scale and
            // rounding apply, so the difference has the organisation's decimal places.
            dBalance = StringUtils.toDoubleValue(dBalance?.let { BigDecimal(it.toString()).subtract(if (oldAmount == null) BigDecimal.ZERO else BigDecimal(oldAmount)).setScale(PreferenceUtil.getDecimalPlaces(activity), RoundingMode.HALF_UP) })
        } else dBalance = null
        return dBalance
    } catch (th: Exception) {
        val appDelegate = BaseAppDelegate.instance
        // The non-fatal is reported only when the app delegate exists and Apptics is enabled.
        if (appDelegate != null && appDelegate.isAppticsEnabled) {
            AppticsNonFatals.recordNonFatalException(th, null)
        }
        th.stackTrace
        return null
    }
}

/**
 * The preference value wins. The database key is consulted only when that preference is empty, and
 * a missing or non-String database value becomes "", so callers always get a non-null string.
 */
fun getTaxRegisteredDate(sp: SharedPreferences, dataBaseAccessor: DatabaseAccessor): String {
    var taxRegasteredDate: String? = sp.getString("tax_registered_date", "") as String
    if (taxRegasteredDate!!.length == 0) {
        taxRegasteredDate = dataBaseAccessor.getObjectFromDB("gcc_registered_date") as? String
        if (taxRegasteredDate == null) taxRegasteredDate = ""
    }
    return taxRegasteredDate
}

/**
 * Whether a transaction dated [taxSpecification] (yyyy-MM-dd) carries tax: the organisation has tax
 * on and the date is not before its tax registration date. With no registration date or no
 * transaction date, the organisation-wide flag decides.
 */
fun isTaxSupportedForSpecification(sp: SharedPreferences, dataBaseAccessor: DatabaseAccessor, taxSpecification: String): Boolean {
    if (!PreferenceUtil.isTaxSupportEnabled(sp)) return false
    val registeredDate = getTaxRegisteredDate(sp, dataBaseAccessor)
    if (registeredDate.isEmpty() || taxSpecification.isEmpty()) return true
    // Plain string comparison works because zero-padded yyyy-MM-dd dates sort lexically in date
    // order, e.g. "2018-01-01" >= "2017-12-31". A date equal to the registration date counts as
    // taxable.
    return taxSpecification >= registeredDate
}

/**
 * Maps a type code to a localized display name, using the sub type only for invoices and recurring
 * invoices. Invoices with a null or unrecognized sub type fall back to the generic invoice name,
 * and unlisted types return "".
 */
fun getTransactionTypeName(context: Context, transactionType: String?, subType: String?): String {
    var mTransactionName: String? = ""
    when (transactionType) {
         "estimates" -> mTransactionName = PreferenceUtil.getEstimateName(context)
         "invoices" -> {
             if (subType == "bill_of_supply")
                 mTransactionName = context.getString(R.string.bos)
             else if (subType == "debit_note")
                 mTransactionName = context.getString(R.string.zb_debit_note)
             else if (subType == "late_fee")
                 mTransactionName = context.getString(R.string.zb_late_fee_inv)
             else
                 mTransactionName = context.getString(R.string.zb_common_Invoice)
         }
         "recurring_invoices" -> {
             mTransactionName = if (subType == "bill_of_supply")
                 context.getString(R.string.zb_recurring_bill_of_supply)
             else
                 context.getString(R.string.zb_common_recurring_invoice)
         }
         "credit_notes" -> mTransactionName = context.getString(R.string.zb_common_cn)
         "bills" -> mTransactionName = context.getString(R.string.zb_common_bill)
         "purchase_order" -> mTransactionName = context.getString(R.string.zb_common_po)
         "salesorder" -> mTransactionName = context.getString(R.string.zb_common_so)
         "delivery_challan" -> mTransactionName = context.getString(R.string.zb_common_delivery_challan)
         "retainer_invoices" -> mTransactionName = context.getString(R.string.zb_common_retainer_invoice)
         "sales_receipt" -> mTransactionName = context.getString(R.string.zb_sales_receipt)
         "vendor_credits" -> mTransactionName = context.getString(R.string.zb_common_vendor_credits)
    }
    return mTransactionName!!
}

/**
 * Only invoices, credit notes and payments made have lower-case names; any other type returns "".
 */
fun getTransactionTypeLowerName(activity: BaseActivity, transactionType: String?): String {
    var mName: String? = ""
    when (transactionType) {
        "invoices" -> mName = activity.getString(R.string.zb_common_Invoice_lower_case)
        "credit_notes" -> mName = activity.getString(R.string.zb_common_cn_lower_case)
        "payments_made" -> mName = activity.getString(R.string.zb_payment)
    }
    return mName!!
}

/**
 * Permission keys are spelled differently from the type codes (e.g. credit_notes becomes
 * creditnote), so each new type needs its own entry. Unlisted types return "".
 */
fun getTransactionPermissionName(transactionType: String?): String {
    var permissionName: String? = ""
    when (transactionType) {
        "estimates" -> permissionName = "estimate"
        "invoices" -> permissionName = "invoice"
        "recurring_invoices" -> permissionName = "recurring_invoice"
        "credit_notes" -> permissionName = "creditnote"
        "bills" -> permissionName = "bill"
        "purchase_order" -> permissionName = "purchaseorder"
        "salesorder" -> permissionName = "salesorder"
        "delivery_challan" -> permissionName = "delivery_challans"
        "retainer_invoices" -> permissionName = "retainer_invoice"
        "sales_receipt" -> permissionName = "sales_receipt_permission"
        "purchase_receives" -> permissionName = "purchase_receive_permission"
        "inventory_adjustments" -> permissionName = "inventory_adjustment_permission"
        "transfer_orders" -> permissionName = "transfer_order_permission"
        "vendor_credits" -> permissionName = "vendor_credits_permission"
    }
    return permissionName!!
}

/**
 * Exactly six versions count as Gulf, and isTaxRegistrationValid returns false for every other
 * version.
 */
fun Version.isGulfVersion() : Boolean {
    return this == Version.uae || this == Version.saudiarabia || this == Version.bahrain || this == Version.oman || this == Version.qatar || this == Version.kuwait
}

/**
 * Checks if the tax registration is valid for the given transaction date.
 *
 * Only Gulf regions (UAE, Saudi Arabia, etc.) are considered; for any other version false is returned.
 * 1. If both the transaction date and the tax registration date exist:
 *    - For UAE with a deregistration date: Checks if the transaction date is on or after the registration date
 *      and before the deregistration date
 *    - Otherwise: Checks if the tax is registered and the transaction date is on or after the registration date
 * 2. Otherwise:
 *    - Simply checks if the tax is registered in preferences
 *
 * @param sp SharedPreferences instance containing tax registration information
 * @param transactionDate The date to check registration validity against (format: yyyy-MM-dd)
 * @return true if tax registration is valid for the given transaction date, false otherwise
 */
fun isTaxRegistrationValid(sp: SharedPreferences, dataBaseAccessor: DatabaseAccessor, transactionDate: String): Boolean {
    val version: Version = PreferenceUtil.getVersion(sp)
    if (version.isGulfVersion()) {
        var taxRegisteredDate = getTaxRegisteredDate(sp, dataBaseAccessor)
        if (StringUtils.isNotEmpty(transactionDate) &&
                StringUtils.isNotEmpty(taxRegisteredDate)) {
            // The deregistration date is read for every Gulf version but is consulted only in the
            // UAE branch.
            val taxRegisterEndDate = sp.getString("tax_deregistered_date", "") as String
            if (version == Version.uae) {
                val isTaxDeregistered = sp.getBoolean("is_tax_deregistered", false)
                // A UAE organisation counts as deregistered only when both the flag and an end
                // date are present. The window then runs from the registration date inclusive to
                // the end date exclusive, e.g. 2018-01-01 to 2020-06-30 accepts 2020-06-29 but not
                // 2020-06-30. The isTaxRegistered preference is not read in this branch.
                return if (isTaxDeregistered && StringUtils.isNotEmpty(taxRegisterEndDate))
                    (DateUtil.isDateOnOrAfter("yyyy-MM-dd", transactionDate, taxRegisteredDate) &&
                            DateUtil.isDateBefore("yyyy-MM-dd", transactionDate, taxRegisterEndDate))
                else PreferenceUtil.isTaxRegistered(sp)  && DateUtil.isDateOnOrAfter("yyyy-MM-dd", transactionDate, taxRegisteredDate)
            }
            // Gulf versions other than UAE ignore the deregistration flag and date entirely.
            return PreferenceUtil.isTaxRegistered(sp) && DateUtil.isDateOnOrAfter("yyyy-MM-dd", transactionDate, taxRegisteredDate)
        } else {
            // Without both dates, only the registered flag decides, whatever the transaction date.
            return  PreferenceUtil.isTaxRegistered(sp)
        }
    } else {
        return false
    }
}

/**
 * Five versions form the VAT-region set; membership is by equality, so any version not listed here
 * is outside it.
 */
fun Version.isVatRegionVersion() : Boolean {
    return this == Version.uk || this == Version.eu || this == Version.kenya || this == Version.germany || this == Version.southafrica
}

/**
 * Module permission is looked up only for invoices, retainer invoices and bills. Every other type
 * keeps hasPermission false and therefore always returns false.
 */
fun canRecordPayment(activity: BaseActivity, transactionType: String?, transaction: Details?): Boolean {
    var hasPermission = false
    when (transactionType) {
        "invoices",
        "retainer_invoices" -> hasPermission =
            InvoiceFeatureAccess.hasModulePermission(activity, "payments_received")

        "bills" -> hasPermission =
            InvoiceFeatureAccess.hasModulePermission(activity, "payments_made")
    }

    if (transaction != null && transaction.transactionStatus != null) {
        // Retainer invoices are judged by status and permission alone, with no amount-due check,
        // so a zero balance does not block them.
        if (transactionType == "retainer_invoices") {
            if ((hasPermission && transaction.transactionStatus != "void") &&
                    (transaction.transactionStatus == "draft" ||
                            transaction.transactionStatus == "pending_approval" ||
                            transaction.transactionStatus == "approved" ||
                            transaction.transactionStatus == "sent")) {
                return true
            }
        } else {
            // For bills, unprocessed payments are taken off the balance, e.g. balance 100 and
            // unprocessed 40 leave 60 due. Missing values count as 0, so a null balance leaves
            // nothing due and blocks recording.
            val amountDue = if (transactionType == "bills")
                (transaction.balance ?: 0.0) - (transaction.unprocessedPaymentAmount
                        ?: 0.0) else (transaction.balance ?: 0.0)

            if (transaction.transactionStatus != "paid" &&
                    transaction.transactionStatus != "void" && amountDue > 0 && hasPermission) {
                return true
            }
        }
    }
    return false
}

/**
 * Several types share one table, e.g. invoice_payment maps to invoices and customer_advance to
 * paymentsreceived. Table names vary in case and spelling (Bills, Payment_Links), so they must
 * match exactly, and unlisted types return "".
 */
fun getRelatedTableName(transactionType: String?): String {
    var tableName = ""
    when (transactionType) {
        "estimates" -> tableName = "estimates"
        "invoices",
        "invoice_payment" -> tableName = "invoices"

        "recurring_invoices" -> tableName = "recurringinvoices"
        "credit_notes" -> tableName = "creditnotes"
        "bills",
        "bill_payment" -> tableName = "Bills"

        "purchase_order" -> tableName = "purchaseorders"
        "salesorder" -> tableName = "salesorders"
        "payment_links" -> tableName = "Payment_Links"
        "delivery_challan" -> tableName = "deliverychallans"
        "retainer_invoices",
        "retainer_payment" -> tableName = "retainerinvoices"

        "expenses" -> tableName = "expenses"
        "payments_received",
        "customer_advance" -> tableName = "paymentsreceived"

        "payments_made",
        "vendor_advance" -> tableName = "paymentsmade"

        "sales_receipt" -> tableName = "salesreceipts"
        "vendor_credits" -> tableName = "vendorcredits"
    }
    return tableName
}
}
