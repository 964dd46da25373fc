package com.zoho.invoice.modules.currency.kotlin.data.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Shared function body: kind 0 deletes the exchange rate whose id is [value];
 * any other kind returns a map holding [value] under "last_modified_time".
 */
class ExchangeRateSqlLambda(val value: String, val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a connection, or the cast throws.
                val connection = arg as SQLiteConnection
                val statement: SQLiteStatement =
                    connection.prepare("DELETE FROM exchange_rate WHERE exchange_rate_id = ?")
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                // The argument is ignored for any kind other than 0.
                val map = HashMap<String, String>()
                map["last_modified_time"] = value
                return map
            }
        }
    }
}
