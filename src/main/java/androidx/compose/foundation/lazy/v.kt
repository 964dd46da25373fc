/*
 * Maps a single argument to a value chosen by case number. Two cases read a field from a UI state,
 * and case 10 loads chart of account types from SQLite. Any unlisted case number throws
 * NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.lazy


import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import cart.viewmodel.RetailCxUiState

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState


import entity.ChartOfAccountType

/**
 * Holds no captured object, so each case works only from its argument.
 */
class v(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        5 -> (p1 as RetailCxUiState).apiState.isLoading
        9 -> { val expenseUIState = p1 as ExpenseUIState; expenseUIState.expenseData.productType }
        // Looks up every column index by name once before stepping, and fails if a column is
        // absent. Each row is then mapped: id is read as non-null text, NULL text columns become
        // null, and stored integers become Booleans when nonzero, e.g. can_enable_in_ze 0 gives
        // false and 1 gives true. Because of the WHERE clause, every returned row has
        // isSubAccountAllowed true. No rows gives an empty list, and the statement is closed in
        // finally even if mapping throws.
        10 -> { val connection = p1 as SQLiteConnection; val _sql = "SELECT * FROM chart_of_account_type where is_sub_account_allowed = 1"; val _stmt = connection.prepare(_sql); try { val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id"); val _columnIndexOfAccountGroup = getColumnIndexOrThrow(_stmt, "account_group"); val _columnIndexOfAccountGroupFormatted = getColumnIndexOrThrow(_stmt, "account_group_formatted"); val _columnIndexOfCanEnableInZe = getColumnIndexOrThrow(_stmt, "can_enable_in_ze"); val _columnIndexOfIsSubAccountAllowed = getColumnIndexOrThrow(_stmt, "is_sub_account_allowed"); val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text"); val _columnIndexOfAccountType = getColumnIndexOrThrow(_stmt, "account_type"); val _columnIndexOfAccountTypeFormatted = getColumnIndexOrThrow(_stmt, "account_type_formatted"); val _result = mutableListOf<ChartOfAccountType>(); while (_stmt.step()) { val _item: ChartOfAccountType; val _tmpId: String; _tmpId = _stmt.getText(_columnIndexOfId); val _tmpAccountGroup: String?; if (_stmt.isNull(_columnIndexOfAccountGroup)) { _tmpAccountGroup = null; } else { _tmpAccountGroup = _stmt.getText(_columnIndexOfAccountGroup); }; val _tmpAccountGroupFormatted: String?; if (_stmt.isNull(_columnIndexOfAccountGroupFormatted)) { _tmpAccountGroupFormatted = null; } else { _tmpAccountGroupFormatted = _stmt.getText(_columnIndexOfAccountGroupFormatted); }; val _tmpCanEnableInZe: Boolean; val _tmp: Int; _tmp = _stmt.getLong(_columnIndexOfCanEnableInZe).toInt(); _tmpCanEnableInZe = _tmp != 0; val _tmpIsSubAccountAllowed: Boolean; val _tmp_1: Int; _tmp_1 = _stmt.getLong(_columnIndexOfIsSubAccountAllowed).toInt(); _tmpIsSubAccountAllowed = _tmp_1 != 0; val _tmpText: String?; if (_stmt.isNull(_columnIndexOfText)) { _tmpText = null; } else { _tmpText = _stmt.getText(_columnIndexOfText); }; val _tmpAccountType: String?; if (_stmt.isNull(_columnIndexOfAccountType)) { _tmpAccountType = null; } else { _tmpAccountType = _stmt.getText(_columnIndexOfAccountType); }; val _tmpAccountTypeFormatted: String?; if (_stmt.isNull(_columnIndexOfAccountTypeFormatted)) { _tmpAccountTypeFormatted = null; } else { _tmpAccountTypeFormatted = _stmt.getText(_columnIndexOfAccountTypeFormatted); }; _item = ChartOfAccountType(id = _tmpId, accountGroup = _tmpAccountGroup, accountGroupFormatted = _tmpAccountGroupFormatted, text = _tmpText, accountType = _tmpAccountType, accountTypeFormatted = _tmpAccountTypeFormatted, canEnableInZe = _tmpCanEnableInZe, isSubAccountAllowed = _tmpIsSubAccountAllowed); _result.add(_item) }; _result } finally { _stmt.close() } }
        else -> throw NoWhenBranchMatchedException()
    }
}
