/*
 * Packs a selector and two captured values into a one-argument function whose argument is either a
 * SQLite connection or typed text. Three branches do database work on the passed connection. Two
 * of them read rows into entity lists through prepared statements, and one inserts a search record
 * through a DAO's insert adapter. The caller supplies the connection, while each reading branch
 * closes the statement it prepares. The remaining branch checks typed text and forwards it to a
 * customer form view model, and every branch casts its inputs to fixed types, so a wrong pairing
 * throws when invoked.
 */
package androidx.compose.foundation

import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection

import app.billing.model.PaidThroughAccountEntity

import app.autocomplete.db.AutoCompleteDaoImpl

import cart.customer.ui.CustomerCreationBS
import cart.customer.viewModel.CustomerFormEvent


import converters.StringListType

import app.billing.dao.ExpenseDaoImpl

import app.searchindex.SearchIndexingRecord

import state.StateItem

/**
 * A one-argument function that runs one of several actions on [klass], [extra] and the argument, chosen by [t].
 */
class n0_2(@JvmField val t: Int, @JvmField val klass: Any, @JvmField val extra: Any) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Any?): Any? {
        // Selectors 1, 2 and 5 have their own branches. Any other value runs the state search,
        // which expects two Strings and a connection.
        when (this.t) {
            1 -> {
                val organizationId = klass as String
                val dao = extra as ExpenseDaoImpl
                val _connection = e as SQLiteConnection
                val _stmt = _connection.prepare("\n        SELECT *\n        FROM paid_through_account\n        WHERE organizationID = ?\n        ")
                // The finally block closes the statement whether the loop ends normally, a column
                // lookup throws, or a row fails to convert.
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, organizationId)
                    // Column positions are looked up by name once, before any row is read, so
                    // SELECT * works whatever the table's column order; a missing column throws
                    // before any row is read.
                    val _columnIndexOfOrganizationId = getColumnIndexOrThrow(_stmt, "organizationID")
                    val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "account_id")
                    val _columnIndexOfAccountName = getColumnIndexOrThrow(_stmt, "account_name")
                    val _columnIndexOfAccountType = getColumnIndexOrThrow(_stmt, "account_type")
                    val _columnIndexOfAccountTypeFormatted = getColumnIndexOrThrow(_stmt, "account_type_formatted")
                    val _columnIndexOfAccountCode = getColumnIndexOrThrow(_stmt, "account_code")
                    val _columnIndexOfCurrencyCode = getColumnIndexOrThrow(_stmt, "currency_code")
                    val _columnIndexOfCurrencyId = getColumnIndexOrThrow(_stmt, "currency_id")
                    val _columnIndexOfAssociatedLocationIds = getColumnIndexOrThrow(_stmt, "associated_location_ids")
                    val _columnIndexOfIsDisabledForTax = getColumnIndexOrThrow(_stmt, "disable_tax")
                    val _result = mutableListOf<PaidThroughAccountEntity>()
                    while (_stmt.step()) {
                        val _item: PaidThroughAccountEntity
                        // Columns read without an isNull check are treated as non-null. The others
                        // map SQL NULL to Kotlin null.
                        val tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                        val tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                        val tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
                        val tmpAccountType: String? = if (_stmt.isNull(_columnIndexOfAccountType)) null else _stmt.getText(_columnIndexOfAccountType)
                        val tmpAccountTypeFormatted: String? = if (_stmt.isNull(_columnIndexOfAccountTypeFormatted)) null else _stmt.getText(_columnIndexOfAccountTypeFormatted)
                        val tmpAccountCode: String? = if (_stmt.isNull(_columnIndexOfAccountCode)) null else _stmt.getText(_columnIndexOfAccountCode)
                        val tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
                        val tmpCurrencyId = _stmt.getText(_columnIndexOfCurrencyId)
                        val _tmp: String? = if (_stmt.isNull(_columnIndexOfAssociatedLocationIds)) null else _stmt.getText(_columnIndexOfAssociatedLocationIds)
                        val converter = dao.__converter
                        // The location ids are stored as a JSON array of strings
                        val tmpAssociatedLocationIds: List<String>? = if (_tmp != null) {
                            val type = StringListType().type
                            converter.gson.fromJson(_tmp, type)
                        } else {
                            null
                        }
                        // A NULL location column fails the whole query instead of giving an empty
                        // list. A stored empty JSON array still gives an empty list.
                        if (tmpAssociatedLocationIds == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        }
                        val _tmp7 = _stmt.getLong(_columnIndexOfIsDisabledForTax).toInt()
                        // The stored integer flag becomes a Boolean: 0 gives false, and any other
                        // value, such as 1 or -1, gives true.
                        val tmpIsDisableForTax = _tmp7 != 0
                        _item = PaidThroughAccountEntity(tmpOrganizationId, tmpAccountId, tmpAccountName, tmpAccountType, tmpAccountTypeFormatted, tmpAccountCode, tmpCurrencyCode, tmpCurrencyId, tmpAssociatedLocationIds, tmpIsDisableForTax)
                        _result.add(_item)
                    }
                    // When no rows match, the result is an empty list, not null.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                val customerCreationBS = klass as CustomerCreationBS
                val isGstinValidState = extra as MutableState<Boolean>
                val newValue = e as String
                // Input longer than 15 characters is ignored, so the field keeps its previous
                // value. For example, pasting 16 characters changes nothing.
                if (newValue.length > 15) {
                    return Unit
                }
                val chars = newValue.toCharArray()
                for (char in chars) {
                    // Any character that is not a letter or digit, such as a space or hyphen,
                    // rejects the whole input. Input with no characters passes because the loop
                    // never runs.
                    if (!Character.isLetterOrDigit(char)) {
                        return Unit
                    }
                }
                // Accepted input clears the valid flag before the view model sees the new value,
                // so any earlier validity result is dropped whenever the text changes.
                isGstinValidState.value = false
                customerCreationBS.viewModel.handleEvent(CustomerFormEvent.GstinChanged(newValue))
                return Unit
            }

            5 -> {
                val dao = klass as AutoCompleteDaoImpl
                val item = extra as SearchIndexingRecord
                val _connection = e as SQLiteConnection
                // The insert uses the caller's connection, and this branch returns null instead of
                // any row id.
                dao.searchIndexingInsertAdapter.insert(_connection, item)
                return null
            }

            else -> {
                val query = klass as String
                val countryId = extra as String
                val _connection = e as SQLiteConnection
                // The query text is bound to the first three placeholders. The first two match it
                // as a substring of id or text through LIKE, the third lets an empty query match
                // every row, and the country must match exactly. For example, query "ar" with
                // country "X" returns the states in X whose id or text contains "ar", while an
                // empty query returns all of X's states. Because LIKE is used, a typed % or _ acts
                // as a wildcard.
                val _stmt = _connection.prepare("\n        SELECT * FROM states\n        WHERE ( \n            (id LIKE '%' || ? || '%' OR\n            text LIKE '%' || ? || '%') \n            OR ? = '' \n        ) \n        AND country = ?\n    ")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, query)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, query)
                    _argIndex = 3
                    _stmt.bindText(_argIndex, query)
                    _argIndex = 4
                    _stmt.bindText(_argIndex, countryId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfCountry = getColumnIndexOrThrow(_stmt, "country")
                    val _result = mutableListOf<StateItem>()
                    while (_stmt.step()) {
                        val _item: StateItem
                        val tmpId = _stmt.getText(_columnIndexOfId)
                        // The id is read as non-null, while text and country may be null.
                        val tmpText: String? = if (_stmt.isNull(_columnIndexOfText)) null else _stmt.getText(_columnIndexOfText)
                        val tmpCountry: String? = if (_stmt.isNull(_columnIndexOfCountry)) null else _stmt.getText(_columnIndexOfCountry)
                        _item = StateItem(tmpId, tmpText, tmpCountry)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
