/*
 * Runs one single-row lookup on a SQLite connection and maps the row onto a model object,
 * returning null when no row matches. The object is called as a function of the connection, and
 * `mode` picks the query: 0 looks up `user_autocomplete_object` by id, and any other value looks
 * up `custom_modules` by API name. `argument` is the only value bound into either query. The
 * caller receives `Any?` and must cast it to `UserAutoCompleteObj` or `CustomModule` to match the
 * mode it chose.
 */
package app.autocomplete.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.invoice.model.organization.metaparams.CustomModule

// Mode 0 loads a user autocomplete object by id; any other mode loads a custom module by API name.
class AutoCompleteQuery(
    val argument: String?,
    val mode: Int
) : Function1<SQLiteConnection, Any?> {
    /**
     * Only the exact value 0 selects the user lookup; 1, -5 or any other int falls through to the
     * custom module lookup.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (this.mode) {
        0 -> {
            val _sql: String = "SELECT * FROM user_autocomplete_object WHERE id  =?"
            // `use` closes the prepared statement when the block ends, even if it throws, and the
            // block's last expression becomes the return value.
            connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                val _tmpId: String? = this.argument
                // A null argument is bound as SQL NULL, and `id = NULL` is never true in SQL, so
                // no row is stepped and the result is null.
                if (_tmpId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmpId)
                }
                // Each column index is looked up by name once, before any row is read, so the
                // column order from `SELECT *` does not matter; a missing column makes the lookup
                // throw.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfEmployeeNumber: Int = getColumnIndexOrThrow(_stmt, "employee_number")
                val _columnIndexOfZuid: Int = getColumnIndexOrThrow(_stmt, "zuid")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
                val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
                val _columnIndexOfAmexIsEnrolled: Int = getColumnIndexOrThrow(_stmt, "amexIsEnrolled")
                val _result: UserAutoCompleteObj?
                if (_stmt.step()) {
                    val _tmp: UserAutoCompleteObj = UserAutoCompleteObj()
                    val _tmpId_1: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _stmt.getText(_columnIndexOfId)
                    }
                    _tmp.id = _tmpId_1
                    val _tmpText: String?
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText)
                    }
                    _tmp.text = _tmpText
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    _tmp.setEmail(_tmpEmail)
                    val _tmpEmployee_number: String?
                    if (_stmt.isNull(_columnIndexOfEmployeeNumber)) {
                        _tmpEmployee_number = null
                    } else {
                        _tmpEmployee_number = _stmt.getText(_columnIndexOfEmployeeNumber)
                    }
                    _tmp.setEmployee_number(_tmpEmployee_number)
                    val _tmpZuid: String?
                    if (_stmt.isNull(_columnIndexOfZuid)) {
                        _tmpZuid = null
                    } else {
                        _tmpZuid = _stmt.getText(_columnIndexOfZuid)
                    }
                    _tmp.setZuid(_tmpZuid)
                    val _tmpCustomer_id: String?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomer_id = null
                    } else {
                        _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
                    }
                    _tmp.setCustomer_id(_tmpCustomer_id)
                    val _tmpPhoto_url: String?
                    if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                        _tmpPhoto_url = null
                    } else {
                        _tmpPhoto_url = _stmt.getText(_columnIndexOfPhotoUrl)
                    }
                    _tmp.setPhoto_url(_tmpPhoto_url)
                    val _tmpAmexIsEnrolled: Int
                    // The stored integer becomes a boolean: 0 gives false, and any nonzero value,
                    // such as 1 or 2, gives true.
                    _tmpAmexIsEnrolled = _stmt.getLong(_columnIndexOfAmexIsEnrolled).toInt()
                    val _tmp_1: Boolean
                    if (_tmpAmexIsEnrolled != 0) {
                        _tmp_1 = true
                    } else {
                        _tmp_1 = false
                    }
                    _tmp.setAmexIsEnrolled(_tmp_1)
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            }
        }
        else -> {
            // `LIMIT 1` keeps this to at most one row, even if several modules share an API name.
            val _sql: String = "SELECT * from custom_modules WHERE api_name = ? LIMIT 1"
            connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // `!!` throws NullPointerException before the query runs when no argument was
                // given in this mode.
                _stmt.bindText(_argIndex, this.argument!!)
                val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
                val _columnIndexOfApiName: Int = getColumnIndexOrThrow(_stmt, "api_name")
                val _columnIndexOfPluralName: Int = getColumnIndexOrThrow(_stmt, "plural_name")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
                val _columnIndexOfCanShowInTabMenu: Int = getColumnIndexOrThrow(_stmt, "can_show_in_tab_menu")
                val _result: CustomModule?
                if (_stmt.step()) {
                    val _tmp: CustomModule = CustomModule()
                    val _tmpModule_id: String
                    // `module_id` is read without a NULL check and is typed as a non-null String,
                    // so the column is treated as always present.
                    _tmpModule_id = _stmt.getText(_columnIndexOfModuleId)
                    _tmp.setModule_id(_tmpModule_id)
                    val _tmpApi_name: String?
                    if (_stmt.isNull(_columnIndexOfApiName)) {
                        _tmpApi_name = null
                    } else {
                        _tmpApi_name = _stmt.getText(_columnIndexOfApiName)
                    }
                    _tmp.setApi_name(_tmpApi_name)
                    val _tmpPlural_name: String?
                    if (_stmt.isNull(_columnIndexOfPluralName)) {
                        _tmpPlural_name = null
                    } else {
                        _tmpPlural_name = _stmt.getText(_columnIndexOfPluralName)
                    }
                    _tmp.setPlural_name(_tmpPlural_name)
                    val _tmpIsActive: Int
                    _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    // `is_active` and `can_show_in_tab_menu` use the same rule: nonzero means
                    // true.
                    _tmp.setActive(_tmpIsActive != 0)
                    val _tmpCanShowInTabMenu: Int
                    _tmpCanShowInTabMenu = _stmt.getLong(_columnIndexOfCanShowInTabMenu).toInt()
                    _tmp.setCanShowInTabMenu(_tmpCanShowInTabMenu != 0)
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            }
        }
    }
}
