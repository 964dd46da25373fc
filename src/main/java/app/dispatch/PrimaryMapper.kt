package app.dispatch

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesEntity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData

import app.state.ErrorStateHolder

/**
 * Picks one behaviour by _kind, fixed at construction. Each branch casts p1 to the type it
 * expects, so a mismatched argument throws ClassCastException. Any _kind outside 0 to 12,
 * including a negative one, takes the else branch.
 * Kinds 0, 2, 4, 5, 12 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1, 3, 6 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * The fallback (Stripe's address-to-form-element lambda) was likewise the library's own and is dropped; other kinds fail.
 */
class PrimaryMapper(@JvmField val _kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            7 -> (p1 as CustomField).isInheritedValue
            8 -> queryRoles(p1 as SQLiteConnection)
            9 -> (p1 as ExpenseUIState).expenseData.reference
            10 -> (p1 as ErrorStateHolder).uiState.isLoading
            // Null maps to an empty string, so this branch never yields null.
            11 -> (p1 as TaxData).taxTypeFormatted ?: ""
            else -> error("PrimaryMapper has no body for kind $_kind")
        }
    }

    /**
     * Returns one entity per row, or an empty list for an empty table. The statement is closed
     * even when a lookup or read throws.
     */
    private fun queryRoles(p1: SQLiteConnection): List<UserAssociatedRolesEntity> {
        val _sql: String = "SELECT * FROM user_associated_roles"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            // Indexes are looked up once, before the first row. A missing column throws here,
            // before any row is read.
            val _columnIndexOfRoleName: Int = getColumnIndexOrThrow(_stmt, "role_name")
            val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
            val _columnIndexOfIsCurrentRole: Int = getColumnIndexOrThrow(_stmt, "is_current_role")
            val _result: MutableList<UserAssociatedRolesEntity> = ArrayList()
            while (_stmt.step()) {
                val _tmpRoleName: String?
                if (_stmt.isNull(_columnIndexOfRoleName)) {
                    _tmpRoleName = null
                } else {
                    _tmpRoleName = _stmt.getText(_columnIndexOfRoleName)
                }
                val _tmpRoleId: String
                _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
                val _tmpIsCurrentRole: Boolean
                val _tmp: Int
                // Any nonzero integer counts as the current role, so 1 and 2 both give true and
                // only 0 gives false.
                _tmp = _stmt.getLong(_columnIndexOfIsCurrentRole).toInt()
                _tmpIsCurrentRole = _tmp != 0
                _result.add(UserAssociatedRolesEntity(_tmpRoleName, _tmpRoleId, _tmpIsCurrentRole))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
