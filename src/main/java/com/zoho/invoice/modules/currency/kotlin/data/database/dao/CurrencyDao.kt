/*
 * Room queries for currencies and their exchange rates, keyed by organization. Currency reads sort
 * by currency code, and rate reads return the newest effective date first. The two @Transaction
 * methods pair a delete with a write, so a failing write rolls back the delete.
 */
package com.zoho.invoice.modules.currency.kotlin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.entity.CurrencyEntity
import app.entity.ExchangeRateEntity

@Dao
interface CurrencyDao {

    @Query(
        """
        SELECT *
        FROM currency
        WHERE organizationID = :organizationId
        ORDER BY currency_code ASC
        """
    )
    /**
     * A null organizationId never matches in SQL, so the result is then empty rather than every
     * row.
     */
    suspend fun getCurrencies(organizationId: String?): List<CurrencyEntity>

    @Upsert
    suspend fun upsertCurrency(currency: CurrencyEntity)

    @Upsert
    suspend fun upsertCurrencies(currencies: List<CurrencyEntity>)

    @Query("DELETE FROM currency WHERE currency_id = :currencyId")
    suspend fun deleteCurrency(currencyId: String)

    @Query("DELETE FROM currency")
    suspend fun deleteAllCurrencies()

    /**
     * Room's default ABORT strategy makes this call throw if a rate's primary key already exists.
     */
    @Insert
    suspend fun insertExchangeRates(rates: List<ExchangeRateEntity>)

    @Query(
        """
        SELECT *
        FROM exchange_rate
        WHERE organization_id = :organizationId AND currency_id = :currencyId
        ORDER BY effective_date DESC
        """
    )
    suspend fun getExchangeRates(organizationId: String?, currencyId: String): List<ExchangeRateEntity>

    @Upsert
    suspend fun upsertExchangeRate(rate: ExchangeRateEntity)

    @Query("DELETE FROM exchange_rate WHERE exchange_rate_id = :exchangeRateId")
    suspend fun deleteExchangeRate(exchangeRateId: String)

    @Query("DELETE FROM exchange_rate WHERE currency_id = :currencyId")
    suspend fun deleteExchangeRatesByCurrency(currencyId: String)

    @Query("DELETE FROM exchange_rate")
    suspend fun deleteAllExchangeRates()

    @Transaction
    suspend fun refreshCurrencies(currencies: List<CurrencyEntity>) {
        // Clears every organization's currencies, not only the ones being written.
        deleteAllCurrencies()
        upsertCurrencies(currencies)
    }

    @Transaction
    suspend fun refreshExchangeRates(currencyId: String, rates: List<ExchangeRateEntity>) {
        // An empty rates list leaves the currency with no stored rates.
        deleteExchangeRatesByCurrency(currencyId)
        insertExchangeRates(rates)
    }
}
