/*
 * Builds the UPDATE that the currency upsert runs when its insert conflicts, overwriting all
 * thirteen columns of the row whose currency_id matches the entity. Binding follows the same order
 * as CurrencyInsertAdapter for indexes 1 to 13, then adds a fourteenth value for the WHERE clause.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import app.entity.CurrencyEntity

/**
 * Every column is rewritten, so a field left null on the entity sets the stored value to NULL
 * rather than keeping the old one.
 */
internal class CurrencyUpdateAdapter : EntityDeleteOrUpdateAdapter<CurrencyEntity>() {
    protected override fun createQuery(): String = "UPDATE `currency` SET `organizationID` = ?,`currency_id` = ?,`currency_code` = ?,`currency_symbol` = ?,`currency_name` = ?,`currency_name_formatted` = ?,`currency_format` = ?,`price_precision` = ?,`is_base_currency` = ?,`is_auto_exchange_rate_enabled` = ?,`exchange_rate` = ?,`effective_date` = ?,`effective_date_formatted` = ? WHERE `currency_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CurrencyEntity) {
        statement.bindText(1, entity.organizationId)
        // Kept in a local because it is bound twice, here as the SET value and at index 14 for the
        // WHERE clause; both values are the same, so currency_id never changes, e.g. entity id c1
        // gives SET currency_id = c1 ... WHERE currency_id = c1.
        val _tmpCurrencyId: String = entity.currencyId
        statement.bindText(2, _tmpCurrencyId)
        val _tmpCurrencyCode: String? = entity.currencyCode
        if (_tmpCurrencyCode == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpCurrencyCode)
        }
        val _tmpCurrencySymbol: String? = entity.currencySymbol
        if (_tmpCurrencySymbol == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpCurrencySymbol)
        }
        val _tmpCurrencyName: String? = entity.currencyName
        if (_tmpCurrencyName == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpCurrencyName)
        }
        val _tmpCurrencyNameFormatted: String? = entity.currencyNameFormatted
        if (_tmpCurrencyNameFormatted == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpCurrencyNameFormatted)
        }
        val _tmpCurrencyFormat: String? = entity.currencyFormat
        if (_tmpCurrencyFormat == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpCurrencyFormat)
        }
        // A null precision is written as NULL, which clears any value already stored.
        val _tmpPricePrecision: Int? = entity.pricePrecision
        if (_tmpPricePrecision == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpPricePrecision.toLong())
        }
        // Flags are written as 1 or 0, matching the insert adapter.
        val _tmp: Int = if (entity.isBaseCurrency) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isAutoExchangeRateEnabled) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpExchangeRate: String? = entity.exchangeRate
        if (_tmpExchangeRate == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpExchangeRate)
        }
        val _tmpEffectiveDate: String? = entity.effectiveDate
        if (_tmpEffectiveDate == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpEffectiveDate)
        }
        val _tmpEffectiveDateFormatted: String? = entity.effectiveDateFormatted
        if (_tmpEffectiveDateFormatted == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpEffectiveDateFormatted)
        }
        // The current id is bound again for the WHERE clause
        statement.bindText(14, _tmpCurrencyId)
    }
}
