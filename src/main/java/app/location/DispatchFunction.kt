/*
 * Implements one-argument functions whose body is picked by the constructor index, so one class
 * can serve as several unrelated callbacks. Index 0 and indexes 12 and 13 take a SQLite
 * connection: 0 reads every location row into LocationRecord objects, and 12 and 13 empty a table.
 * Indexes 10 and 11 read one value from a UI state, 14 configures a navigation argument, and 9 and
 * the fallback handle string and animation inputs. Each branch casts its argument first, so an
 * input of the wrong type throws ClassCastException.
 */
package app.location

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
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
class DispatchFunction(@JvmField val index: Int) : Function1<Any?, Any?> {

    /**
     * The index is fixed at construction, so an instance always runs the same branch. Any index
     * without its own branch, such as 1 to 8 or a negative number, falls through to else.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                // Reads every stored location record in ascending id order.
                val connection = p1 as SQLiteConnection
                // The statement is prepared outside the try, so a failing prepare leaves nothing
                // to close. Once it is prepared, the finally block closes it on every path,
                // including a throw from a column lookup or a null check.
                val statement: SQLiteStatement = connection.prepare("SELECT * FROM zf_location_table ORDER BY _id asc")
                try {
                    // Column positions are resolved by name once before stepping, so the SELECT *
                    // column order does not matter. A missing column throws before any row is
                    // read.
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
                    val arrayList = ArrayList<LocationRecord>()
                    // An empty table skips the loop and returns an empty list, not null.
                    while (statement.step()) {
                        val locationRecord = LocationRecord()
                        // The id is read as a 64-bit value and narrowed with toInt, which keeps
                        // only the low 32 bits.
                        locationRecord.id = statement.getLong(columnIndexOrThrow).toInt()
                        locationRecord.latitude = statement.getDouble(columnIndexOrThrow2)
                        locationRecord.longitude = statement.getDouble(columnIndexOrThrow3)
                        locationRecord.time = statement.getLong(columnIndexOrThrow4)
                        locationRecord.locationReceivedTime = if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(columnIndexOrThrow5)
                        // Accuracy and speed are read as Double and narrowed to Float.
                        locationRecord.locationAccuracy = statement.getDouble(columnIndexOrThrow6).toFloat()
                        locationRecord.locationSpeed = statement.getDouble(columnIndexOrThrow7).toFloat()
                        locationRecord.locationMode = statement.getLong(columnIndexOrThrow8).toInt()
                        // Any nonzero stored value counts as spoofed: 1 or 2 gives true, and 0
                        // gives false.
                        locationRecord.isSpoofedLocation = statement.getLong(columnIndexOrThrow9).toInt() != 0
                        // This column, the next three and locationProvider use !!, so a NULL in
                        // any of them throws NullPointerException and aborts the whole read.
                        // locationReceivedTime, ramUsage and event may stay null.
                        locationRecord.internetAvailability = (if (statement.isNull(columnIndexOrThrow10)) null else statement.getText(columnIndexOrThrow10))!!
                        locationRecord.batterySaver = (if (statement.isNull(columnIndexOrThrow11)) null else statement.getText(columnIndexOrThrow11))!!
                        locationRecord.batteryOptimisation = (if (statement.isNull(columnIndexOrThrow12)) null else statement.getText(columnIndexOrThrow12))!!
                        locationRecord.batteryCharging = (if (statement.isNull(columnIndexOrThrow13)) null else statement.getText(columnIndexOrThrow13))!!
                        locationRecord.batteryPercent = statement.getLong(columnIndexOrThrow14).toInt()
                        locationRecord.ramUsage = if (statement.isNull(columnIndexOrThrow15)) null else statement.getText(columnIndexOrThrow15)
                        locationRecord.event = if (statement.isNull(columnIndexOrThrow16)) null else statement.getText(columnIndexOrThrow16)
                        locationRecord.locationProvider = (if (statement.isNull(columnIndexOrThrow17)) null else statement.getText(columnIndexOrThrow17))!!
                        arrayList.add(locationRecord)
                    }
                    arrayList
                } finally {
                    statement.close()
                }
            }
            // Indexes 1 to 8 called library-internal lambdas (Compose, Stripe) that no code here
            // creates; they were dropped.
            9 -> {
                // The cast only checks that the input is a String. Its value is ignored, and the
                // result is always a question mark.
                p1 as String
                "?"
            }
            10 -> (p1 as ExpenseUIState).expenseData
            11 -> (p1 as TelriFenUIState).apiState.errorState
            12 -> {
                val connection = p1 as SQLiteConnection
                // One step runs the DELETE, which has no WHERE clause and so removes every row.
                // The step's return flag is ignored.
                val statement: SQLiteStatement = connection.prepare("DELETE FROM tax_info")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            13 -> {
                val connection = p1 as SQLiteConnection
                val statement: SQLiteStatement = connection.prepare("DELETE FROM retail_contact_custom_field_fts")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            14 -> {
                val builder = p1 as NavArgumentBuilder
                // This mutates the builder it is given, declaring the argument as a string, and
                // returns Unit.
                builder.type = NavType.StringType
                Unit
            }
            else -> {
                p1 as AnimatedContentTransitionScope<*>
                // Builds a horizontal slide-out with a 500-millisecond tween and
                // SlideOffsetFunction(13) as the target offset function.
                slideOutHorizontally(tween(500), SlideOffsetFunction(13))
            }
        }
    }
}
