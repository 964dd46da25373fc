package app.dispatch

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesEntity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import cart.viewmodel.RetailCustomerAccountUiState
import vellaTor.viewmodel.BaseApiState
import app.state.ErrorStateHolder

/**
 * Single-argument function without captured state whose behaviour is chosen by [index].
 * Kinds 0, 2, 6, 7, 8, 9, 10 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1, 3, 4 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * The fallback (Stripe's field-values-to-params converter lambda) was likewise the library's own
 * and is dropped; other kinds fail.
 */
class SwitchFunction2(
    val index: Int,
) : Function1<Any?, Any?> {
    /**
     * There is no captured state here: arg alone is cast to the type for the index, and a mismatch
     * throws ClassCastException. Any index outside 0 to 17 falls through to the final else branch.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        5 -> (arg as RetailCustomerAccountUiState).apiState.isLoading
        11 -> {
            val connection = arg as SQLiteConnection
            val _sql = "SELECT * FROM user_associated_roles " +
                "WHERE is_current_role = 1"
            val _stmt = connection.prepare(_sql)
            try {
                // Column positions are resolved by name, so this throws if the table lacks any of
                // these columns.
                val _cursorIndexOfRoleName = getColumnIndexOrThrow(_stmt, "role_name")
                val _cursorIndexOfRoleId =
                    getColumnIndexOrThrow(_stmt, "role_id")
                val _cursorIndexOfIsCurrentRole =
                    getColumnIndexOrThrow(_stmt, "is_current_role")
                val _result: UserAssociatedRolesEntity?
                if (_stmt.step()) {
                    val _tmpRoleName: String?
                    if (_stmt.isNull(_cursorIndexOfRoleName)) {
                        _tmpRoleName = null
                    } else {
                        _tmpRoleName = _stmt.getText(_cursorIndexOfRoleName)
                    }
                    val _tmpRoleId: String
                    // role_id is read as a non-null String, while role_name may be null.
                    _tmpRoleId = _stmt.getText(_cursorIndexOfRoleId)
                    val _tmpIsCurrentRole: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsCurrentRole).toInt()
                    // The integer column maps to a Boolean: 0 is false and any other value is
                    // true.
                    _tmpIsCurrentRole = _tmp != 0
                    _result = UserAssociatedRolesEntity(_tmpRoleName, _tmpRoleId, _tmpIsCurrentRole)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path, including a failed column lookup.
                _stmt.close()
            }
        }
        12 -> (arg as ExpenseUIState).expenseData.markupPercent
        13 -> (arg as ErrorStateHolder).uiState.errorState
        14 -> (arg as TaxData).taxType
        15 -> {
            // This clears the whole table and returns null instead of a count.
            val _sql = "DELETE FROM default_autocomplete_object"
            val _stmt = (arg as SQLiteConnection).prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
        // Each call returns a fresh iterator over arg.
        16 -> (arg as Iterable<*>).iterator()
        17 -> (arg as BaseApiState).state
        else -> error("SwitchFunction2 has no body for index $index")
    }
}
