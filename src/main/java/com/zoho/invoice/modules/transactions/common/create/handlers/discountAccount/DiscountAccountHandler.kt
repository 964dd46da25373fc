package com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount

import android.content.SharedPreferences
import com.zoho.invoice.model.common.Account
import database.DatabaseAccessor

/**
 * The discount account of a transaction: offered from the sales accounts on sales transactions and
 * from the purchase accounts on purchase ones, defaulting to the organization's default discount
 * account of that side.
 */
class DiscountAccountHandler(
    val sharedPreference: SharedPreferences,
    val databaseAccessor: DatabaseAccessor,
    val isSales: Boolean
) : DiscountAccountSource {

    /** The accounts entity the choices are read from. */
    val entity: String = if (isSales) "sales_accounts" else "purchase_accounts"

    /** The account the transaction names; its name is looked up by [updateDiscountAccountName]. */
    var discountAccountId: String? = null

    var discountAccountName: String? = null

    /** "percentage" when the discount is entered as a percentage, as the form's discount type. */
    var discountType: String? = null

    @get:JvmName("accountsByDelegate")
    private val accounts: ArrayList<Account>? by lazy {
        @Suppress("UNCHECKED_CAST")
        databaseAccessor.getObjectArrayFromDB(entity) as? ArrayList<Account>
    }

    /** The default discount account id of the side, used when the transaction names none. */
    override fun getAccountName(): String? = sharedPreference.getString(
        if (isSales) "default_sales_discount_account_id" else "default_purchase_discount_account_id", null
    )

    override fun getAccounts(): ArrayList<Account>? = accounts

    override fun getEntries(): ArrayList<*>? = accounts?.mapTo(ArrayList()) { it.account_name.orEmpty() }

    override fun isDiscountEnabled(): Boolean =
        sharedPreference.getBoolean("is_line_item_discount_account_supported", false)

    override fun isPercentageDiscount(): Boolean = discountType == "percentage"

    /** The accounts matching the chosen id (the side's default when none is chosen); one entry when unambiguous. */
    val selectedAccountId: List<Account>?
        get() = (discountAccountId ?: getAccountName())?.let { id -> accounts?.filter { it.account_id == id } }

    fun updateDiscountAccountName() {
        discountAccountName = accounts?.firstOrNull { it.account_id == discountAccountId }?.account_name
    }
}
