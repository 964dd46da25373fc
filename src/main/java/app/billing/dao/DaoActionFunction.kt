/*
 * Runs one of four actions chosen by kind: inserting an expense account, upserting an exchange
 * rate, passing a map of reporting-tag custom fields to fetchCustomFields, or reading one
 * custom-views row. The object holds its DAO or entity and arguments in first and second. invoke
 * then receives the remaining argument, usually the connection, so the action can be handed to
 * code that supplies it later. The result is whatever the chosen branch yields: the adapter's
 * result, Unit or a nullable entity.
 */
package app.billing.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao_Impl
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDetailsDao
import app.entity.ExchangeRateEntity
import customentity.CmCustomViewsEntity
import app.billing.model.ExpenseAccountEntity
import reportingtag.ReportingTagCustomField

// Bundles several two-argument callbacks; kind selects which one runs.
class DaoActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Each kind fixes the runtime types of first, second and input, and a mismatch throws at the
     * cast. (Kinds 1 and 2, the card reader SDK's own callbacks, are not kept.)
     */
    override fun invoke(input: Any?): Any? {
        // Kinds 0, 3 and 4 are matched exactly, and every other value, negative ones included,
        // runs the custom-views lookup in the else branch.
        return when (kind) {
            0 -> {
                val it = first as ExpenseDaoImpl
                val account = second as ExpenseAccountEntity
                val _connection = input as SQLiteConnection
                val _tmp = account
                // The insert adapter's own result becomes the value of invoke.
                it.__expenseAccountInsertAdapter.insert(_connection, _tmp)
            }
            3 -> {
                val it = first as CurrencyDao_Impl
                val exchangeRate = second as ExchangeRateEntity
                val _connection = input as SQLiteConnection
                val _tmp = exchangeRate
                it.__exchangeRateUpsertAdapter.upsert(_connection, _tmp)
            }
            4 -> {
                // Here the connection arrives in second and the map arrives as input, the reverse
                // of kinds 0 and 3.
                val dao = first as ReportingTagDetailsDao
                val connection = second as SQLiteConnection
                val customFieldsMap = input as ArrayMap<String?, ArrayList<ReportingTagCustomField?>?>
                dao.fetchCustomFields(connection,customFieldsMap)
                // The branch yields Unit whatever fetchCustomFields returns.
                Unit
            }
            else -> {
                val moduleApiName = first as String
                val organizationId = second as String
                val _connection = input as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM cm_custom_views WHERE moduleApiName = ? AND organizationId = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    // Placeholders are numbered from 1, so moduleApiName binds to the first ? and
                    // organizationId to the second.
                    _stmt.bindText(_argIndex, moduleApiName)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, organizationId)
                    // Each lookup throws if the result set has no column of that name, so a
                    // renamed column fails before any row is read.
                    val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
                    val _columnIndexOfModuleApiName: Int = getColumnIndexOrThrow(_stmt, "moduleApiName")
                    val _columnIndexOfCustomViewsJson: Int = getColumnIndexOrThrow(_stmt, "customViewsJson")
                    val _result: CmCustomViewsEntity?
                    if (_stmt.step()) {
                        val _tmpOrganizationId: String
                        _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                        val _tmpModuleApiName: String
                        _tmpModuleApiName = _stmt.getText(_columnIndexOfModuleApiName)
                        val _tmpCustomViewsJson: String
                        _tmpCustomViewsJson = _stmt.getText(_columnIndexOfCustomViewsJson)
                        _result = CmCustomViewsEntity(_tmpOrganizationId,_tmpModuleApiName,_tmpCustomViewsJson)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement even when binding, a column lookup
                    // or a read throws.
                    _stmt.close()
                }
            }
        }
    }
}
