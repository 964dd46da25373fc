/*
 * Packs several unrelated one-argument functions into one class and picks the body by the integer
 * given at construction. Selector 0 takes an open SQLite connection and maps the zf_location_table
 * row with the lowest _id whose event is null or empty into a LocationRecord; LocationDaoImpl
 * hands DispatchFunction2(0) to performBlocking for getEarliestUnsynced. The other branches cast
 * the argument to a fixed type and then read a field, build a key, set a navigation argument type
 * or return a constant. Each cast is unchecked, so an argument of the wrong type throws.
 */
package app.location

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.location.entity.LocationRecord
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import vellaTor.viewmodel.BaseApiState

// The constructor argument selects which of the bundled function bodies this instance runs.
class DispatchFunction2(val `$fallthroughOnNull`:Int) : Any() , Function1<Any?,Any?> {
  public override fun invoke(input:Any?): Any? {
    when (`$fallthroughOnNull`) {
      0 -> {
        var `_tmp`: Any? = null
        // Ordering by _id ascending with LIMIT 1 returns at most one row, the lowest id among rows
        // whose event is NULL or the empty string.
        val `_stmt`: SQLiteStatement = (input as SQLiteConnection).prepare("SELECT * FROM zf_location_table WHERE event IS NULL or event == \'\' ORDER BY _id asc LIMIT 1")
        try {
          // Indices are looked up by column name, not position; a missing column throws here,
          // before any row is read, and the finally block still closes the statement.
          val `_columnIndexOfId`: Int = getColumnIndexOrThrow(`_stmt`, "_id")
          val `_columnIndexOfLatitude`: Int = getColumnIndexOrThrow(`_stmt`, "latitude")
          val `_columnIndexOfLongitude`: Int = getColumnIndexOrThrow(`_stmt`, "longitude")
          val `_columnIndexOfTime`: Int = getColumnIndexOrThrow(`_stmt`, "time")
          val `_columnIndexOfLocationReceivedTime`: Int = getColumnIndexOrThrow(`_stmt`, "locationReceivedTime")
          val `_columnIndexOfLocationAccuracy`: Int = getColumnIndexOrThrow(`_stmt`, "locationAccuracy")
          val `_columnIndexOfLocationSpeed`: Int = getColumnIndexOrThrow(`_stmt`, "locationSpeed")
          val `_columnIndexOfLocationMode`: Int = getColumnIndexOrThrow(`_stmt`, "locationMode")
          val `_columnIndexOfIsSpoofedLocation`: Int = getColumnIndexOrThrow(`_stmt`, "isSpoofedLocation")
          val `_columnIndexOfInternetAvailability`: Int = getColumnIndexOrThrow(`_stmt`, "internetAvailability")
          val `_columnIndexOfBatterySaver`: Int = getColumnIndexOrThrow(`_stmt`, "batterySaver")
          val `_columnIndexOfBatteryOptimisation`: Int = getColumnIndexOrThrow(`_stmt`, "batteryOptimisation")
          val `_columnIndexOfBatteryCharging`: Int = getColumnIndexOrThrow(`_stmt`, "batteryCharging")
          val `_columnIndexOfBatteryPercent`: Int = getColumnIndexOrThrow(`_stmt`, "batteryPercent")
          val `_columnIndexOfRamUsage`: Int = getColumnIndexOrThrow(`_stmt`, "ramUsage")
          val `_columnIndexOfEvent`: Int = getColumnIndexOrThrow(`_stmt`, "event")
          val `_columnIndexOfLocationProvider`: Int = getColumnIndexOrThrow(`_stmt`, "locationProvider")
          // step() moves to the first row and returns false when nothing matches, so the function
          // then returns null instead of throwing.
          if (`_stmt`.step()) {
            val `_result`: LocationRecord = LocationRecord()
            val `_tmpId`: Int
            // Integer columns are read as Long and narrowed with toInt; locationMode and
            // batteryPercent follow the same pattern.
            `_tmpId` = `_stmt`.getLong(`_columnIndexOfId`).toInt()
            `_result`.id = `_tmpId`
            val `_tmpLatitude`: Double
            `_tmpLatitude` = `_stmt`.getDouble(`_columnIndexOfLatitude`)
            `_result`.latitude = `_tmpLatitude`
            val `_tmpLongitude`: Double
            `_tmpLongitude` = `_stmt`.getDouble(`_columnIndexOfLongitude`)
            `_result`.longitude = `_tmpLongitude`
            val `_tmpTime`: Long
            `_tmpTime` = `_stmt`.getLong(`_columnIndexOfTime`)
            `_result`.time = `_tmpTime`
            val `_tmpLocationReceivedTime`: String?
            if (`_stmt`.isNull(`_columnIndexOfLocationReceivedTime`)) {
              `_tmpLocationReceivedTime` = null
            } else {
              `_tmpLocationReceivedTime` = `_stmt`.getText(`_columnIndexOfLocationReceivedTime`)
            }
            `_result`.locationReceivedTime = `_tmpLocationReceivedTime`
            val `_tmpLocationAccuracy`: Float
            // Real columns come back as Double and are narrowed to Float for accuracy and speed.
            `_tmpLocationAccuracy` = `_stmt`.getDouble(`_columnIndexOfLocationAccuracy`).toFloat()
            `_result`.locationAccuracy = `_tmpLocationAccuracy`
            val `_tmpLocationSpeed`: Float
            `_tmpLocationSpeed` = `_stmt`.getDouble(`_columnIndexOfLocationSpeed`).toFloat()
            `_result`.locationSpeed = `_tmpLocationSpeed`
            val `_tmpLocationMode`: Int
            `_tmpLocationMode` = `_stmt`.getLong(`_columnIndexOfLocationMode`).toInt()
            `_result`.locationMode = `_tmpLocationMode`
            val `_tmpIsSpoofedLocation`: Boolean
            val `_tmp_1`: Int
            `_tmp_1` = `_stmt`.getLong(`_columnIndexOfIsSpoofedLocation`).toInt()
            // The flag is stored as an integer, and any non-zero value, not only 1, reads as true.
            `_tmpIsSpoofedLocation` = `_tmp_1` != 0
            `_result`.isSpoofedLocation = `_tmpIsSpoofedLocation`
            val `_tmpInternetAvailability`: String?
            if (`_stmt`.isNull(`_columnIndexOfInternetAvailability`)) {
              `_tmpInternetAvailability` = null
            } else {
              `_tmpInternetAvailability` = `_stmt`.getText(`_columnIndexOfInternetAvailability`)
            }
            // This column, batterySaver, batteryOptimisation, batteryCharging and locationProvider
            // are read as nullable but asserted with !!, so a SQL NULL in any of them throws
            // NullPointerException; locationReceivedTime, ramUsage and event may stay null.
            `_result`.internetAvailability = `_tmpInternetAvailability`!!
            val `_tmpBatterySaver`: String?
            if (`_stmt`.isNull(`_columnIndexOfBatterySaver`)) {
              `_tmpBatterySaver` = null
            } else {
              `_tmpBatterySaver` = `_stmt`.getText(`_columnIndexOfBatterySaver`)
            }
            `_result`.batterySaver = `_tmpBatterySaver`!!
            val `_tmpBatteryOptimisation`: String?
            if (`_stmt`.isNull(`_columnIndexOfBatteryOptimisation`)) {
              `_tmpBatteryOptimisation` = null
            } else {
              `_tmpBatteryOptimisation` = `_stmt`.getText(`_columnIndexOfBatteryOptimisation`)
            }
            `_result`.batteryOptimisation = `_tmpBatteryOptimisation`!!
            val `_tmpBatteryCharging`: String?
            if (`_stmt`.isNull(`_columnIndexOfBatteryCharging`)) {
              `_tmpBatteryCharging` = null
            } else {
              `_tmpBatteryCharging` = `_stmt`.getText(`_columnIndexOfBatteryCharging`)
            }
            `_result`.batteryCharging = `_tmpBatteryCharging`!!
            val `_tmpBatteryPercent`: Int
            `_tmpBatteryPercent` = `_stmt`.getLong(`_columnIndexOfBatteryPercent`).toInt()
            `_result`.batteryPercent = `_tmpBatteryPercent`
            val `_tmpRamUsage`: String?
            if (`_stmt`.isNull(`_columnIndexOfRamUsage`)) {
              `_tmpRamUsage` = null
            } else {
              `_tmpRamUsage` = `_stmt`.getText(`_columnIndexOfRamUsage`)
            }
            `_result`.ramUsage = `_tmpRamUsage`
            val `_tmpEvent`: String?
            if (`_stmt`.isNull(`_columnIndexOfEvent`)) {
              `_tmpEvent` = null
            } else {
              `_tmpEvent` = `_stmt`.getText(`_columnIndexOfEvent`)
            }
            `_result`.event = `_tmpEvent`
            val `_tmpLocationProvider`: String?
            if (`_stmt`.isNull(`_columnIndexOfLocationProvider`)) {
              `_tmpLocationProvider` = null
            } else {
              `_tmpLocationProvider` = `_stmt`.getText(`_columnIndexOfLocationProvider`)
            }
            `_result`.locationProvider = `_tmpLocationProvider`!!
            `_tmp` = `_result`
          } else {
            `_tmp` = null
          }
        } finally {
          // Closing in finally releases the statement whether mapping succeeds, finds no row or
          // throws partway.
          `_stmt`.close()
        }
        return `_tmp`
      }
      // Selectors 1 to 7 called library-internal lambdas (Compose, Stripe) that no code here
      // creates; they were dropped.
      8 -> return (input as ExpenseUIState).state.errorState
      9 -> {
        val registration = input as TaxRegistration
        var taxRegistrationId = registration.taxRegistrationId
        // A null id becomes an empty string so both cases share the check below; a registration
        // with no id and hash code 42 yields "row_42", while id "T1" is returned as is.
        if (taxRegistrationId == null) {
          taxRegistrationId = ""
        }
        // Rows without a registration id get a key derived from their hash code
        return if (taxRegistrationId.length == 0) "row_" + registration.hashCode() else taxRegistrationId
      }
      10 -> {
        val builder = input as NavArgumentBuilder
        // Mutates the builder passed in so the argument is typed as a string; the result carries
        // no value.
        builder.type = NavType.StringType
        return Unit
      }
      // Returns the data payload of the API state as it stands.
      11 -> return (input as BaseApiState).data
      12 -> {
        // The cast only checks that the argument is a String, throwing otherwise; the value is not
        // used.
        input as String
        return Unit
      }
      else -> {
        // Every selector not matched above, such as 1 to 7, lands here; the argument must be an
        // Int, and 1000 is returned whatever its value.
        input as Int
        return 1000
      }
    }
  }
}
