/*
 * Implements the CurrencyDao contract over a Room database. It maps CurrencyEntity rows in the
 * currency table and ExchangeRateEntity rows in the exchange_rate table to and from SQLite
 * statements. Writes go through adapters built once in init, which bind each entity's fields to
 * numbered placeholders. Reads prepare a SELECT, look up column positions once and build one
 * entity per row. Every call suspends and runs through Room's helpers: writes ask for a writable
 * connection inside a transaction, and reads ask for a read-only one without a transaction. The
 * two refresh methods wrap the interface's default bodies in a single transaction, so their steps
 * commit or roll back together.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.converter.BigDecimalConverter

import app.entity.CurrencyEntity
import app.entity.ExchangeRateEntity

import java.math.BigDecimal

/**
 * Holds only the database handle, the converter and three adapters, all set once at construction
 * and reused by every call; each query method prepares and closes its own statement.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class CurrencyDao_Impl(
    private val `__db`: RoomDatabase
) : CurrencyDao {
    /**
     * Used only when reading exchange rates, to turn the stored rate text back into a BigDecimal;
     * the write paths turn the rate into text themselves with toPlainString.
     */
    private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter()

    /**
     * Backs insertExchangeRates; unlike the upsert adapter below it has no update fallback, so an
     * id that already exists makes the insert fail.
     */
    private val __exchangeRateInsertAdapter: EntityInsertAdapter<ExchangeRateEntity>

    /**
     * Pairs CurrencyInsertAdapter with CurrencyUpdateAdapter, whose WHERE clause is keyed by
     * currency_id.
     */
    val __currencyUpsertAdapter: EntityUpsertAdapter<CurrencyEntity>

    /**
     * Pairs an exchange-rate insert with an update keyed by exchange_rate_id; Room's upsert runs
     * the insert first and, when that hits a unique-constraint conflict, runs the update for that
     * entity instead.
     */
    val __exchangeRateUpsertAdapter: EntityUpsertAdapter<ExchangeRateEntity>

    init {
        // Plain insert that aborts on a conflicting exchange_rate_id
        this.__exchangeRateInsertAdapter = object : EntityInsertAdapter<ExchangeRateEntity>() {
            // Nine placeholders in column order; bind must fill indexes 1 to 9 in exactly this
            // order, so adding a column means changing the column list, the VALUES count and bind
            // together.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `exchange_rate` (`exchange_rate_id`,`organization_id`,`currency_id`,`base_currency_id`,`is_current_rate`,`rate`,`rate_formatted`,`effective_date`,`effective_date_formatted`) VALUES (?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ExchangeRateEntity) {
                // The id is bound with no null branch; every other text field binds SQL NULL when
                // absent, because bindText takes only a non-null string.
                statement.bindText(1, entity.exchangeRateId)
                val _tmpOrganizationId: String? = entity.organizationId
                if (_tmpOrganizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpOrganizationId)
                }
                val _tmpCurrencyId: String? = entity.currencyId
                if (_tmpCurrencyId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpCurrencyId)
                }
                val _tmpBaseCurrencyId: String? = entity.baseCurrencyId
                if (_tmpBaseCurrencyId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBaseCurrencyId)
                }
                // Booleans are stored as the integers 1 or 0; the read path treats any non-zero
                // value as true.
                val _tmp: Int = if (entity.isCurrentRate) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmp_1: BigDecimal? = entity.rate
                // toPlainString keeps the rate out of exponent form, so a rate of 1E+3 is stored
                // as the text 1000 and 0.5 as 0.5; a null rate binds NULL, which getExchangeRates
                // rejects when reading the row back.
                val _tmpRate: String? = if (_tmp_1 != null) _tmp_1.toPlainString() else null
                if (_tmpRate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpRate)
                }
                val _tmpRateFormatted: String? = entity.rateFormatted
                if (_tmpRateFormatted == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRateFormatted)
                }
                val _tmpEffectiveDate: String? = entity.effectiveDate
                if (_tmpEffectiveDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpEffectiveDate)
                }
                val _tmpEffectiveDateFormatted: String? = entity.effectiveDateFormatted
                if (_tmpEffectiveDateFormatted == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpEffectiveDateFormatted)
                }
            }
        }
        // The currency adapters live in their own classes; pairing them here gives upsertCurrency
        // and upsertCurrencies one shared insert-then-update path.
        this.__currencyUpsertAdapter = EntityUpsertAdapter<CurrencyEntity>(CurrencyInsertAdapter(), CurrencyUpdateAdapter())
        this.__exchangeRateUpsertAdapter = EntityUpsertAdapter<ExchangeRateEntity>(object : EntityInsertAdapter<ExchangeRateEntity>() {
            // Plain INSERT fails on a duplicate exchange_rate_id, and that conflict is what sends
            // the upsert on to the update adapter; its bindings match the insert adapter above and
            // must change with the column list.
            protected override fun createQuery(): String = "INSERT INTO `exchange_rate` (`exchange_rate_id`,`organization_id`,`currency_id`,`base_currency_id`,`is_current_rate`,`rate`,`rate_formatted`,`effective_date`,`effective_date_formatted`) VALUES (?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ExchangeRateEntity) {
                statement.bindText(1, entity.exchangeRateId)
                val _tmpOrganizationId: String? = entity.organizationId
                if (_tmpOrganizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpOrganizationId)
                }
                val _tmpCurrencyId: String? = entity.currencyId
                if (_tmpCurrencyId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpCurrencyId)
                }
                val _tmpBaseCurrencyId: String? = entity.baseCurrencyId
                if (_tmpBaseCurrencyId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBaseCurrencyId)
                }
                val _tmp: Int = if (entity.isCurrentRate) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmp_1: BigDecimal? = entity.rate
                val _tmpRate: String? = if (_tmp_1 != null) _tmp_1.toPlainString() else null
                if (_tmpRate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpRate)
                }
                val _tmpRateFormatted: String? = entity.rateFormatted
                if (_tmpRateFormatted == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRateFormatted)
                }
                val _tmpEffectiveDate: String? = entity.effectiveDate
                if (_tmpEffectiveDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpEffectiveDate)
                }
                val _tmpEffectiveDateFormatted: String? = entity.effectiveDateFormatted
                if (_tmpEffectiveDateFormatted == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpEffectiveDateFormatted)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<ExchangeRateEntity>() {
            // Ten placeholders: nine for the SET list and a tenth for the WHERE id; SET writes
            // exchange_rate_id too, but with the same value, so the row keeps its key.
            protected override fun createQuery(): String = "UPDATE `exchange_rate` SET `exchange_rate_id` = ?,`organization_id` = ?,`currency_id` = ?,`base_currency_id` = ?,`is_current_rate` = ?,`rate` = ?,`rate_formatted` = ?,`effective_date` = ?,`effective_date_formatted` = ? WHERE `exchange_rate_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ExchangeRateEntity) {
                // Read once and bound twice, at index 1 and at index 10; for an entity with id r1
                // the statement becomes SET exchange_rate_id = r1, ... WHERE exchange_rate_id =
                // r1.
                val _tmpExchangeRateId: String = entity.exchangeRateId
                statement.bindText(1, _tmpExchangeRateId)
                val _tmpOrganizationId: String? = entity.organizationId
                if (_tmpOrganizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpOrganizationId)
                }
                val _tmpCurrencyId: String? = entity.currencyId
                if (_tmpCurrencyId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpCurrencyId)
                }
                val _tmpBaseCurrencyId: String? = entity.baseCurrencyId
                if (_tmpBaseCurrencyId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpBaseCurrencyId)
                }
                // Written as 1 or 0, as in the insert adapters.
                val _tmp: Int = if (entity.isCurrentRate) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmp_1: BigDecimal? = entity.rate
                val _tmpRate: String? = if (_tmp_1 != null) _tmp_1.toPlainString() else null
                if (_tmpRate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpRate)
                }
                val _tmpRateFormatted: String? = entity.rateFormatted
                if (_tmpRateFormatted == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRateFormatted)
                }
                val _tmpEffectiveDate: String? = entity.effectiveDate
                if (_tmpEffectiveDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpEffectiveDate)
                }
                val _tmpEffectiveDateFormatted: String? = entity.effectiveDateFormatted
                if (_tmpEffectiveDateFormatted == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpEffectiveDateFormatted)
                }
                // Fills the WHERE placeholder; an id that matches no row updates nothing.
                statement.bindText(10, _tmpExchangeRateId)
            }
        })
    }

    public override suspend fun upsertCurrencies(currencies: List<CurrencyEntity>): Unit {
        // The false and true arguments ask Room for a writable connection inside a transaction, so
        // the whole list is written in one transaction and a failure rolls back the rows this call
        // has already written.
        return performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            __currencyUpsertAdapter.upsert(_connection, currencies)
        }
    }

    public override suspend fun upsertCurrency(currency: CurrencyEntity): Unit {
        // Same path as upsertCurrencies, for a single entity.
        return performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            __currencyUpsertAdapter.upsert(_connection, currency)
        }
    }

    // Runs the interface's default implementation inside a transaction
    public override suspend fun refreshCurrencies(currencies: List<CurrencyEntity>): Unit {
        return performInTransactionSuspending(`__db`) {
            // If the default body throws, none of its writes persist; on success they are
            // committed together.
            super@CurrencyDao_Impl.refreshCurrencies(currencies)
        }
    }

    public override suspend fun insertExchangeRates(exchangeRates: List<ExchangeRateEntity>): Unit {
        // Unlike the upsert methods, a row whose exchange_rate_id already exists makes this call
        // throw, and the transaction undoes the rows inserted before it in the list.
        return performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            __exchangeRateInsertAdapter.insert(_connection, exchangeRates)
        }
    }

    public override suspend fun upsertExchangeRate(exchangeRate: ExchangeRateEntity): Unit {
        // Inserts a new rate or, on a conflicting exchange_rate_id, overwrites every column of the
        // existing row with this entity's values, including nulls.
        return performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            __exchangeRateUpsertAdapter.upsert(_connection, exchangeRate)
        }
    }

    // Runs the interface's default implementation inside a transaction
    public override suspend fun refreshExchangeRates(organizationId: String, exchangeRates: List<ExchangeRateEntity>): Unit {
        return performInTransactionSuspending(`__db`) {
            // Both arguments pass through unchanged; a failure partway through the default body
            // leaves exchange_rate as it was before the call.
            super@CurrencyDao_Impl.refreshExchangeRates(organizationId, exchangeRates)
        }
    }

    public override suspend fun getCurrencies(organizationId: String?): List<CurrencyEntity> {
        val _sql: String = "SELECT * FROM currency WHERE organizationID = ?"
        // The true and false arguments request a read-only connection with no transaction; the
        // prepared statement is closed in the finally block whether the read succeeds or throws.
        return performSuspending(`__db`, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // A null organization id is bound as SQL NULL rather than as text.
                if (organizationId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, organizationId)
                }
                // Column positions are looked up once, before the loop; a column missing from the
                // result throws here rather than on each row.
                val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationID")
                val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currency_id")
                val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currency_code")
                val _columnIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_stmt, "currency_symbol")
                val _columnIndexOfCurrencyName: Int = getColumnIndexOrThrow(_stmt, "currency_name")
                val _columnIndexOfCurrencyNameFormatted: Int = getColumnIndexOrThrow(_stmt, "currency_name_formatted")
                val _columnIndexOfCurrencyFormat: Int = getColumnIndexOrThrow(_stmt, "currency_format")
                val _columnIndexOfPricePrecision: Int = getColumnIndexOrThrow(_stmt, "price_precision")
                val _columnIndexOfIsBaseCurrency: Int = getColumnIndexOrThrow(_stmt, "is_base_currency")
                val _columnIndexOfIsAutoExchangeRateEnabled: Int = getColumnIndexOrThrow(_stmt, "is_auto_exchange_rate_enabled")
                val _columnIndexOfExchangeRate: Int = getColumnIndexOrThrow(_stmt, "exchange_rate")
                val _columnIndexOfEffectiveDate: Int = getColumnIndexOrThrow(_stmt, "effective_date")
                val _columnIndexOfEffectiveDateFormatted: Int = getColumnIndexOrThrow(_stmt, "effective_date_formatted")
                val _result: MutableList<CurrencyEntity> = mutableListOf<CurrencyEntity>()
                // step returns false after the last row, so a query with no matches yields an
                // empty list.
                while (_stmt.step()) {
                    val _item: CurrencyEntity
                    val _tmpOrganizationId: String
                    // organizationID and currency_id are read without a null check because
                    // CurrencyEntity takes them as non-null; every other text column maps SQL NULL
                    // to null.
                    _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                    val _tmpCurrencyId: String
                    _tmpCurrencyId = _stmt.getText(_columnIndexOfCurrencyId)
                    val _tmpCurrencyCode: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyCode)) {
                        _tmpCurrencyCode = null
                    } else {
                        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
                    }
                    val _tmpCurrencySymbol: String?
                    if (_stmt.isNull(_columnIndexOfCurrencySymbol)) {
                        _tmpCurrencySymbol = null
                    } else {
                        _tmpCurrencySymbol = _stmt.getText(_columnIndexOfCurrencySymbol)
                    }
                    val _tmpCurrencyName: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyName)) {
                        _tmpCurrencyName = null
                    } else {
                        _tmpCurrencyName = _stmt.getText(_columnIndexOfCurrencyName)
                    }
                    val _tmpCurrencyNameFormatted: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyNameFormatted)) {
                        _tmpCurrencyNameFormatted = null
                    } else {
                        _tmpCurrencyNameFormatted = _stmt.getText(_columnIndexOfCurrencyNameFormatted)
                    }
                    val _tmpCurrencyFormat: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyFormat)) {
                        _tmpCurrencyFormat = null
                    } else {
                        _tmpCurrencyFormat = _stmt.getText(_columnIndexOfCurrencyFormat)
                    }
                    val _tmpPricePrecision: Int?
                    if (_stmt.isNull(_columnIndexOfPricePrecision)) {
                        _tmpPricePrecision = null
                    } else {
                        // Stored as an integer and narrowed to Int; NULL stays null rather than
                        // becoming 0.
                        _tmpPricePrecision = _stmt.getLong(_columnIndexOfPricePrecision).toInt()
                    }
                    val _tmpIsBaseCurrency: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsBaseCurrency).toInt()
                    // Any non-zero value reads as true: 1 and 2 both give true, and 0 gives false.
                    _tmpIsBaseCurrency = _tmp != 0
                    val _tmpIsAutoExchangeRateEnabled: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAutoExchangeRateEnabled).toInt()
                    _tmpIsAutoExchangeRateEnabled = _tmp_1 != 0
                    val _tmpExchangeRate: String?
                    if (_stmt.isNull(_columnIndexOfExchangeRate)) {
                        _tmpExchangeRate = null
                    } else {
                        _tmpExchangeRate = _stmt.getText(_columnIndexOfExchangeRate)
                    }
                    val _tmpEffectiveDate: String?
                    if (_stmt.isNull(_columnIndexOfEffectiveDate)) {
                        _tmpEffectiveDate = null
                    } else {
                        _tmpEffectiveDate = _stmt.getText(_columnIndexOfEffectiveDate)
                    }
                    val _tmpEffectiveDateFormatted: String?
                    if (_stmt.isNull(_columnIndexOfEffectiveDateFormatted)) {
                        _tmpEffectiveDateFormatted = null
                    } else {
                        _tmpEffectiveDateFormatted = _stmt.getText(_columnIndexOfEffectiveDateFormatted)
                    }
                    // Arguments are positional, so their order must match the CurrencyEntity
                    // constructor.
                    _item = CurrencyEntity(_tmpOrganizationId,_tmpCurrencyId,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyName,_tmpCurrencyNameFormatted,_tmpCurrencyFormat,_tmpPricePrecision,_tmpIsBaseCurrency,_tmpIsAutoExchangeRateEnabled,_tmpExchangeRate,_tmpEffectiveDate,_tmpEffectiveDateFormatted)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getExchangeRates(organizationId: String?, currencyId: String): List<ExchangeRateEntity> {
        // Both filters must match; currencyId is always bound as text, and organizationId is bound
        // as NULL when it is null.
        val _sql: String = "SELECT * FROM exchange_rate WHERE organization_id = ? AND currency_id = ?"
        return performSuspending(`__db`, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (organizationId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, organizationId)
                }
                // The second placeholder takes the currency id.
                _argIndex = 2
                _stmt.bindText(_argIndex, currencyId)
                val _columnIndexOfExchangeRateId: Int = getColumnIndexOrThrow(_stmt, "exchange_rate_id")
                val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organization_id")
                val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currency_id")
                val _columnIndexOfBaseCurrencyId: Int = getColumnIndexOrThrow(_stmt, "base_currency_id")
                val _columnIndexOfIsCurrentRate: Int = getColumnIndexOrThrow(_stmt, "is_current_rate")
                val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
                val _columnIndexOfRateFormatted: Int = getColumnIndexOrThrow(_stmt, "rate_formatted")
                val _columnIndexOfEffectiveDate: Int = getColumnIndexOrThrow(_stmt, "effective_date")
                val _columnIndexOfEffectiveDateFormatted: Int = getColumnIndexOrThrow(_stmt, "effective_date_formatted")
                val _result: MutableList<ExchangeRateEntity> = mutableListOf<ExchangeRateEntity>()
                while (_stmt.step()) {
                    val _item: ExchangeRateEntity
                    val _tmpExchangeRateId: String
                    _tmpExchangeRateId = _stmt.getText(_columnIndexOfExchangeRateId)
                    val _tmpOrganizationId: String?
                    if (_stmt.isNull(_columnIndexOfOrganizationId)) {
                        _tmpOrganizationId = null
                    } else {
                        _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                    }
                    val _tmpCurrencyId: String?
                    if (_stmt.isNull(_columnIndexOfCurrencyId)) {
                        _tmpCurrencyId = null
                    } else {
                        _tmpCurrencyId = _stmt.getText(_columnIndexOfCurrencyId)
                    }
                    val _tmpBaseCurrencyId: String?
                    if (_stmt.isNull(_columnIndexOfBaseCurrencyId)) {
                        _tmpBaseCurrencyId = null
                    } else {
                        _tmpBaseCurrencyId = _stmt.getText(_columnIndexOfBaseCurrencyId)
                    }
                    val _tmpIsCurrentRate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCurrentRate).toInt()
                    _tmpIsCurrentRate = _tmp != 0
                    val _tmpRate: BigDecimal?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfRate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfRate)
                    }
                    // The nullable rate text goes through the converter, and its result is checked
                    // for null when the entity is built below.
                    _tmpRate = __bigDecimalConverter.toBigDecimal(_tmp_1)
                    val _tmpRateFormatted: String?
                    if (_stmt.isNull(_columnIndexOfRateFormatted)) {
                        _tmpRateFormatted = null
                    } else {
                        _tmpRateFormatted = _stmt.getText(_columnIndexOfRateFormatted)
                    }
                    val _tmpEffectiveDate: String?
                    if (_stmt.isNull(_columnIndexOfEffectiveDate)) {
                        _tmpEffectiveDate = null
                    } else {
                        _tmpEffectiveDate = _stmt.getText(_columnIndexOfEffectiveDate)
                    }
                    val _tmpEffectiveDateFormatted: String?
                    if (_stmt.isNull(_columnIndexOfEffectiveDateFormatted)) {
                        _tmpEffectiveDateFormatted = null
                    } else {
                        _tmpEffectiveDateFormatted = _stmt.getText(_columnIndexOfEffectiveDateFormatted)
                    }
                    // checkNotNull throws IllegalStateException with this message when the
                    // converted rate is null; that aborts the whole read instead of skipping the
                    // row, and the entity is always given a non-null rate.
                    _item = ExchangeRateEntity(_tmpExchangeRateId,_tmpOrganizationId,_tmpCurrencyId,_tmpBaseCurrencyId,_tmpIsCurrentRate,checkNotNull(_tmpRate) { "Expected NON-NULL 'java.math.BigDecimal', but it was NULL." },_tmpRateFormatted,_tmpEffectiveDate,_tmpEffectiveDateFormatted)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAllCurrencies() {
        // Removes every currency row for every organization and leaves exchange_rate untouched.
        val _sql: String = "DELETE FROM currency"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the DELETE; the number of affected rows is not read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAllExchangeRates() {
        // Clears exchange_rate across all organizations and currencies.
        val _sql: String = "DELETE FROM exchange_rate"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteCurrency(currencyId: String) {
        // Matches on currency_id alone, so any row with that id is removed whatever its
        // organizationID; an unknown id deletes nothing and raises no error.
        val _sql: String = "DELETE FROM currency WHERE currency_id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, currencyId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteExchangeRate(exchangeRateId: String) {
        // An id that matches no row deletes nothing and raises no error.
        val _sql: String = "DELETE FROM exchange_rate WHERE exchange_rate_id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, exchangeRateId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteExchangeRatesByCurrency(currencyId: String) {
        // Removes every rate for the currency whatever its organization_id; the currency row
        // itself stays.
        val _sql: String = "DELETE FROM exchange_rate WHERE currency_id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, currencyId)
                // The statement is closed even if binding or stepping throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
