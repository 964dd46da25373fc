/*
 * Runs one of three jobs when invoked as a one-argument function, chosen by kind and driven by the
 * single stored string value: it either builds a client through
 * DefaultCrpcServiceResolver.createClient or runs a SQLite query on the given connection. Both
 * queries bind value as their only parameter and look up column positions by name before stepping.
 * They then map rows into entities and close the prepared statement in a finally block, whether
 * mapping succeeds or throws.
 */
package com.stripe.crpcclient

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ixsavel.IxsaVelEntity
import app.entity.CurrencyEntity

/**
 * Function selected by [kind]: 0 builds a [CrpcClient] for the base URL in [value],
 * 1 loads the currencies of the organization in [value],
 * any other value loads the creation draft of the module in [value].
 */
public class ConnectionQuery(
  private val value: String?,
  private val kind: Int,
) : Function1<Any?, Any?> {
  /**
   * The input is cast to the type the chosen branch needs, so a mismatched argument fails with
   * ClassCastException. Any kind other than 0 or 1, such as 2 or -1, falls to the draft lookup.
   */
  public override fun invoke(input: Any?): Any? = when (kind) {
        // value must be non-null here, or !! throws NullPointerException before the builder is
        // used.
        0 -> DefaultCrpcServiceResolver.createClient(value!!, input as CrpcClient.Builder)
        1 -> getAllLocalCurrencyEntity(input as SQLiteConnection)
        else -> findByModuleApiName(input as SQLiteConnection)
        }

  /**
   * Returns every currency row of the bound organization, sorted by currency_code ascending. No
   * matching rows gives an empty list, not null.
   */
  private fun getAllLocalCurrencyEntity(connection: SQLiteConnection): ArrayList<CurrencyEntity> {
    val statement = connection.prepare("\n        SELECT *\n        FROM currency\n        WHERE organizationID = ?\n        ORDER BY currency_code ASC\n        ")
    return try {
      // A null value is bound as SQL NULL, and since organizationID = NULL is never true in SQL,
      // that case returns no rows.
      if (value == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, value)
      }
      // Column positions are resolved once by name, so a missing column throws before any row is
      // read rather than partway through the loop.
      val organizationIdIndex = getColumnIndexOrThrow(statement, "organizationID")
      val currencyIdIndex = getColumnIndexOrThrow(statement, "currency_id")
      val currencyCodeIndex = getColumnIndexOrThrow(statement, "currency_code")
      val currencySymbolIndex = getColumnIndexOrThrow(statement, "currency_symbol")
      val currencyNameIndex = getColumnIndexOrThrow(statement, "currency_name")
      val currencyNameFormattedIndex = getColumnIndexOrThrow(statement, "currency_name_formatted")
      val currencyFormatIndex = getColumnIndexOrThrow(statement, "currency_format")
      val pricePrecisionIndex = getColumnIndexOrThrow(statement, "price_precision")
      val isBaseCurrencyIndex = getColumnIndexOrThrow(statement, "is_base_currency")
      val isAutoExchangeRateEnabledIndex = getColumnIndexOrThrow(statement, "is_auto_exchange_rate_enabled")
      val exchangeRateIndex = getColumnIndexOrThrow(statement, "exchange_rate")
      val effectiveDateIndex = getColumnIndexOrThrow(statement, "effective_date")
      val effectiveDateFormattedIndex = getColumnIndexOrThrow(statement, "effective_date_formatted")
      val result = ArrayList<CurrencyEntity>()
      // step() moves to the next row and returns false after the last one, which ends the loop.
      while (statement.step()) {
        // organizationID and currency_id are read without a null check, while the other text
        // columns turn SQL NULL into Kotlin null.
        val organizationId = statement.getText(organizationIdIndex)
        val currencyId = statement.getText(currencyIdIndex)
        val currencyCode = if (statement.isNull(currencyCodeIndex)) null else statement.getText(currencyCodeIndex)
        val currencySymbol = if (statement.isNull(currencySymbolIndex)) null else statement.getText(currencySymbolIndex)
        val currencyName = if (statement.isNull(currencyNameIndex)) null else statement.getText(currencyNameIndex)
        val currencyNameFormatted =
          if (statement.isNull(currencyNameFormattedIndex)) null else statement.getText(currencyNameFormattedIndex)
        val currencyFormat = if (statement.isNull(currencyFormatIndex)) null else statement.getText(currencyFormatIndex)
        // Precision is read as a long and narrowed with toInt(), so a stored 2 becomes 2 while
        // NULL stays null.
        val pricePrecision: Int? =
          if (statement.isNull(pricePrecisionIndex)) null else statement.getLong(pricePrecisionIndex).toInt()
        // Flags are stored as integers: 0 becomes false and any other value, such as 1 or 5,
        // becomes true.
        val isBaseCurrency = statement.getLong(isBaseCurrencyIndex).toInt() != 0
        val isAutoExchangeRateEnabled = statement.getLong(isAutoExchangeRateEnabledIndex).toInt() != 0
        val exchangeRate = if (statement.isNull(exchangeRateIndex)) null else statement.getText(exchangeRateIndex)
        val effectiveDate = if (statement.isNull(effectiveDateIndex)) null else statement.getText(effectiveDateIndex)
        val effectiveDateFormatted =
          if (statement.isNull(effectiveDateFormattedIndex)) null else statement.getText(effectiveDateFormattedIndex)
        result.add(
          CurrencyEntity(
            organizationId, currencyId, currencyCode, currencySymbol, currencyName, currencyNameFormatted,
            currencyFormat, pricePrecision, isBaseCurrency, isAutoExchangeRateEnabled, exchangeRate,
            effectiveDate, effectiveDateFormatted,
          )
        )
      }
      result
    } finally {
      // Closing in finally releases the statement even when binding, a column lookup or row
      // mapping throws.
      statement.close()
    }
  }

  /**
   * Returns the draft whose moduleApiName equals value, or null when none matches; LIMIT 1 means
   * at most one row is read.
   */
  private fun findByModuleApiName(connection: SQLiteConnection): IxsaVelEntity? {
    val statement = connection.prepare("SELECT * FROM cm_creation_draft WHERE moduleApiName = ? LIMIT 1")
    return try {
      // Unlike the currency query, a null value is not bound as NULL here but throws at !!.
      statement.bindText(1, value!!)
      val moduleApiNameIndex = getColumnIndexOrThrow(statement, "moduleApiName")
      val recordIdIndex = getColumnIndexOrThrow(statement, "recordId")
      val regularFieldsJsonIndex = getColumnIndexOrThrow(statement, "regularFieldsJson")
      val tableFieldsJsonIndex = getColumnIndexOrThrow(statement, "tableFieldsJson")
      val uncommittedTableRowJsonIndex = getColumnIndexOrThrow(statement, "uncommittedTableRowJson")
      val creationSchemaJsonIndex = getColumnIndexOrThrow(statement, "creationSchemaJson")
      val attachmentMetadataJsonIndex = getColumnIndexOrThrow(statement, "attachmentMetadataJson")
      // A single step is enough because the query yields at most one row.
      if (statement.step()) {
        val moduleApiName = statement.getText(moduleApiNameIndex)
        // Only recordId and uncommittedTableRowJson are checked for NULL; the other columns are
        // read as text directly.
        val recordId = if (statement.isNull(recordIdIndex)) null else statement.getText(recordIdIndex)
        val regularFieldsJson = statement.getText(regularFieldsJsonIndex)
        val tableFieldsJson = statement.getText(tableFieldsJsonIndex)
        val uncommittedTableRowJson =
          if (statement.isNull(uncommittedTableRowJsonIndex)) null else statement.getText(uncommittedTableRowJsonIndex)
        val creationSchemaJson = statement.getText(creationSchemaJsonIndex)
        val attachmentMetadataJson = statement.getText(attachmentMetadataJsonIndex)
        IxsaVelEntity(
          moduleApiName, recordId, regularFieldsJson, tableFieldsJson, uncommittedTableRowJson,
          creationSchemaJson, attachmentMetadataJson,
        )
      } else {
        null
      }
    } finally {
      statement.close()
    }
  }
}
