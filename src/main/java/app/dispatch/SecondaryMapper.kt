package app.dispatch


import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData

import app.constants.AppConstants


/**
 * p1 is cast per branch as in the other mappers. Any _kind outside 0 to 16 runs the else branch.
 * Kinds 0, 4, 7, 9, 11 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kind 10 (Stripe TextField focus-properties lambda) was likewise the library's own; nothing in the
 * app builds this class with it, so it is dropped.
 * Kinds 1, 2, 3, 5, 6, 8, 12 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * The fallback (Stripe's address-to-form-element JSON lambda) was likewise the library's own and is dropped; other kinds fail.
 */
class SecondaryMapper(@JvmField val _kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            13 -> countRoles(p1 as SQLiteConnection)
            14 -> (p1 as ExpenseUIState).expenseData.isTaxInclusive
            // True only when country_code equals AppConstants.bhCountryCode. == compares with
            // equals and does not throw on null.
            15 -> (p1 as Emirates).country_code == AppConstants.bhCountryCode
            16 -> (p1 as TaxData).taxId
            else -> error("SecondaryMapper has no body for kind $_kind")
        }
    }

    /**
     * COUNT(*) yields one row even for an empty table, so the 0 fallback applies only if step
     * returns false. The Long is narrowed with toInt, so a count above Int.MAX_VALUE would wrap.
     */
    private fun countRoles(p1: SQLiteConnection): Int {
        val _sql: String = "SELECT COUNT(*) FROM user_associated_roles"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            // Closed in finally so the prepared statement is released even if step or getLong
            // throws.
            _stmt.close()
        }
    }
}
