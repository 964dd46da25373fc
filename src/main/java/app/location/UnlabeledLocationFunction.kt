/*
 * Implements one-argument functions chosen by the constructor index, in the same layout as
 * DispatchFunction but with other bodies. Index 0 fetches the single unlabelled location row with
 * the largest id, and 11 empties a search table. Indexes 9 and 10 read a value from a UI state, 12
 * configures a navigation argument, and 8 maps any string to a question mark. Each branch casts
 * its argument first, so a wrong input type throws ClassCastException, and an index without a
 * branch throws IllegalArgumentException.
 */
package app.location

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.telrifen.ui.TelriFenUIState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import app.location.entity.LocationRecord

/**
 * Shared function object; [index] selects which function body runs.
 */
class UnlabeledLocationFunction(@JvmField val index: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                // Reads the newest location record that has no event set, or null if there is none.
                val connection = p1 as SQLiteConnection
                // A row counts as unlabelled when event is NULL or the empty string. Sorting by
                // _id descending with LIMIT 1 picks the largest matching id: if unlabelled rows
                // have ids 3, 7 and 9, row 9 is returned.
                val statement: SQLiteStatement = connection.prepare("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id desc LIMIT 1")
                try {
                    // Columns are looked up before stepping, so a missing column throws even when
                    // no row matches.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "latitude")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "longitude")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statement, "time")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statement, "locationReceivedTime")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "locationAccuracy")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "locationSpeed")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "locationMode")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(statement, "isSpoofedLocation")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(statement, "internetAvailability")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(statement, "batterySaver")
                    val columnIndexOrThrow12 = getColumnIndexOrThrow(statement, "batteryOptimisation")
                    val columnIndexOrThrow13 = getColumnIndexOrThrow(statement, "batteryCharging")
                    val columnIndexOrThrow14 = getColumnIndexOrThrow(statement, "batteryPercent")
                    val columnIndexOrThrow15 = getColumnIndexOrThrow(statement, "ramUsage")
                    val columnIndexOrThrow16 = getColumnIndexOrThrow(statement, "event")
                    val columnIndexOrThrow17 = getColumnIndexOrThrow(statement, "locationProvider")
                    // One step is enough because the query yields at most one row. False means
                    // there is no match, and the branch returns null instead of throwing.
                    if (statement.step()) {
                        val locationRecord = LocationRecord()
                        locationRecord.id = statement.getLong(columnIndexOrThrow).toInt()
                        locationRecord.latitude = statement.getDouble(columnIndexOrThrow2)
                        locationRecord.longitude = statement.getDouble(columnIndexOrThrow3)
                        locationRecord.time = statement.getLong(columnIndexOrThrow4)
                        locationRecord.locationReceivedTime = if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(columnIndexOrThrow5)
                        locationRecord.locationAccuracy = statement.getDouble(columnIndexOrThrow6).toFloat()
                        locationRecord.locationSpeed = statement.getDouble(columnIndexOrThrow7).toFloat()
                        locationRecord.locationMode = statement.getLong(columnIndexOrThrow8).toInt()
                        locationRecord.isSpoofedLocation = statement.getLong(columnIndexOrThrow9).toInt() != 0
                        // This column, the next three and locationProvider use !!, so a NULL in
                        // any of them throws NullPointerException rather than returning a partial
                        // record.
                        locationRecord.internetAvailability = (if (statement.isNull(columnIndexOrThrow10)) null else statement.getText(columnIndexOrThrow10))!!
                        locationRecord.batterySaver = (if (statement.isNull(columnIndexOrThrow11)) null else statement.getText(columnIndexOrThrow11))!!
                        locationRecord.batteryOptimisation = (if (statement.isNull(columnIndexOrThrow12)) null else statement.getText(columnIndexOrThrow12))!!
                        locationRecord.batteryCharging = (if (statement.isNull(columnIndexOrThrow13)) null else statement.getText(columnIndexOrThrow13))!!
                        locationRecord.batteryPercent = statement.getLong(columnIndexOrThrow14).toInt()
                        locationRecord.ramUsage = if (statement.isNull(columnIndexOrThrow15)) null else statement.getText(columnIndexOrThrow15)
                        // Because of the WHERE clause, this is always null or an empty string.
                        locationRecord.event = if (statement.isNull(columnIndexOrThrow16)) null else statement.getText(columnIndexOrThrow16)
                        locationRecord.locationProvider = (if (statement.isNull(columnIndexOrThrow17)) null else statement.getText(columnIndexOrThrow17))!!
                        locationRecord
                    } else {
                        null
                    }
                } finally {
                    // The finally block closes the statement whether a record, null or an
                    // exception comes out.
                    statement.close()
                }
            }
            // Indexes 1 to 7 and the else body (index 13) called library-internal lambdas
            // (Compose, Stripe) that no code here creates; they were dropped.
            8 -> {
                // Only the type is checked. Every string, including an empty one, yields the
                // question mark.
                p1 as String
                "?"
            }
            9 -> (p1 as ExpenseUIState).expenseData
            // Returns the loading flag from the API state. DispatchFunction's index 11 reads
            // errorState from the same object instead.
            10 -> (p1 as TelriFenUIState).apiState.isLoading
            11 -> {
                val connection = p1 as SQLiteConnection
                // One step runs this unconditional DELETE and clears every row.
                val statement: SQLiteStatement = connection.prepare("DELETE FROM retail_contacts_fts")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> {
                val builder = p1 as NavArgumentBuilder
                // Sets the argument type on the builder it is given and returns Unit.
                builder.type = NavType.StringType
                Unit
            }
            else -> throw IllegalArgumentException("No function body for index $index")
        }
    }
}
