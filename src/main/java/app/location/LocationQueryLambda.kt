/*
 * Maps one argument to a result chosen by arity. Arity 0 runs the unsynced-location query on an
 * open SQLiteConnection, and the other arities read one property or configure a navigation
 * argument. For arity 0 the statement is prepared and column positions are found once by name.
 * Each row is then stepped through and copied field by field into a new LocationRecord, and the
 * statement is closed whatever happens. Rows come back in ascending _id order, with the same
 * filter and order as the DAO's live unsynced query.
 */
package app.location

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.location.entity.LocationRecord
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.OptionItem
import tax.TaxSelectionState

/** Function object shared by several call sites; [arity] selects the body that runs. */
class LocationQueryLambda(val arity: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any arity other than 0 and 12 to 14 falls to the last branch, so for those the argument
        // must be a NavArgumentBuilder or the cast throws ClassCastException.
        return when (arity) {
            0 -> {
        val _connection = p1 as SQLiteConnection
  val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc")
  try {
    // Indices are found once before the loop, so each row only does positional reads. A missing
    // column name throws here, and the finally block still closes the statement.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
    val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
    val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
    val _columnIndexOfLocationReceivedTime: Int = getColumnIndexOrThrow(_stmt, "locationReceivedTime")
    val _columnIndexOfLocationAccuracy: Int = getColumnIndexOrThrow(_stmt, "locationAccuracy")
    val _columnIndexOfLocationSpeed: Int = getColumnIndexOrThrow(_stmt, "locationSpeed")
    val _columnIndexOfLocationMode: Int = getColumnIndexOrThrow(_stmt, "locationMode")
    val _columnIndexOfIsSpoofedLocation: Int = getColumnIndexOrThrow(_stmt, "isSpoofedLocation")
    val _columnIndexOfInternetAvailability: Int = getColumnIndexOrThrow(_stmt, "internetAvailability")
    val _columnIndexOfBatterySaver: Int = getColumnIndexOrThrow(_stmt, "batterySaver")
    val _columnIndexOfBatteryOptimisation: Int = getColumnIndexOrThrow(_stmt, "batteryOptimisation")
    val _columnIndexOfBatteryCharging: Int = getColumnIndexOrThrow(_stmt, "batteryCharging")
    val _columnIndexOfBatteryPercent: Int = getColumnIndexOrThrow(_stmt, "batteryPercent")
    val _columnIndexOfRamUsage: Int = getColumnIndexOrThrow(_stmt, "ramUsage")
    val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
    val _columnIndexOfLocationProvider: Int = getColumnIndexOrThrow(_stmt, "locationProvider")
    // A query that matches no rows leaves this list empty, so the caller gets an empty list rather
    // than null.
    val _result: MutableList<LocationRecord> = mutableListOf<LocationRecord>()
    while (_stmt.step()) {
      val _item: LocationRecord
      val _tmpId: Int
      // SQLite integers are read as Long and narrowed to Int, so an _id of 2147483648 would wrap
      // to -2147483648.
      _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
      _item = LocationRecord()
      _item.id = _tmpId
      val _tmpLatitude: Double
      _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
      _item.latitude = _tmpLatitude
      val _tmpLongitude: Double
      _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
      _item.longitude = _tmpLongitude
      val _tmpTime: Long
      _tmpTime = _stmt.getLong(_columnIndexOfTime)
      _item.time = _tmpTime
      val _tmpLocationReceivedTime: String?
      if (_stmt.isNull(_columnIndexOfLocationReceivedTime)) {
        _tmpLocationReceivedTime = null
      } else {
        _tmpLocationReceivedTime = _stmt.getText(_columnIndexOfLocationReceivedTime)
      }
      _item.locationReceivedTime = _tmpLocationReceivedTime
      val _tmpLocationAccuracy: Float
      // The value is stored as a double and narrowed to Float, so a value such as 12.3456789012
      // keeps only about seven significant digits.
      _tmpLocationAccuracy = _stmt.getDouble(_columnIndexOfLocationAccuracy).toFloat()
      _item.locationAccuracy = _tmpLocationAccuracy
      val _tmpLocationSpeed: Float
      _tmpLocationSpeed = _stmt.getDouble(_columnIndexOfLocationSpeed).toFloat()
      _item.locationSpeed = _tmpLocationSpeed
      val _tmpLocationMode: Int
      _tmpLocationMode = _stmt.getLong(_columnIndexOfLocationMode).toInt()
      _item.locationMode = _tmpLocationMode
      val _tmpIsSpoofedLocation: Boolean
      val _tmp: Int
      _tmp = _stmt.getLong(_columnIndexOfIsSpoofedLocation).toInt()
      // Any non-zero integer counts as spoofed: 1 or 2 gives true, and only 0 gives false.
      _tmpIsSpoofedLocation = _tmp != 0
      _item.isSpoofedLocation = _tmpIsSpoofedLocation
      // The following text columns are non-null on the record; a stored NULL fails here.
      val _tmpInternetAvailability: String?
      if (_stmt.isNull(_columnIndexOfInternetAvailability)) {
        _tmpInternetAvailability = null
      } else {
        _tmpInternetAvailability = _stmt.getText(_columnIndexOfInternetAvailability)
      }
      _item.internetAvailability = _tmpInternetAvailability!!
      val _tmpBatterySaver: String?
      if (_stmt.isNull(_columnIndexOfBatterySaver)) {
        _tmpBatterySaver = null
      } else {
        _tmpBatterySaver = _stmt.getText(_columnIndexOfBatterySaver)
      }
      _item.batterySaver = _tmpBatterySaver!!
      val _tmpBatteryOptimisation: String?
      if (_stmt.isNull(_columnIndexOfBatteryOptimisation)) {
        _tmpBatteryOptimisation = null
      } else {
        _tmpBatteryOptimisation = _stmt.getText(_columnIndexOfBatteryOptimisation)
      }
      _item.batteryOptimisation = _tmpBatteryOptimisation!!
      val _tmpBatteryCharging: String?
      if (_stmt.isNull(_columnIndexOfBatteryCharging)) {
        _tmpBatteryCharging = null
      } else {
        _tmpBatteryCharging = _stmt.getText(_columnIndexOfBatteryCharging)
      }
      _item.batteryCharging = _tmpBatteryCharging!!
      val _tmpBatteryPercent: Int
      _tmpBatteryPercent = _stmt.getLong(_columnIndexOfBatteryPercent).toInt()
      _item.batteryPercent = _tmpBatteryPercent
      val _tmpRamUsage: String?
      if (_stmt.isNull(_columnIndexOfRamUsage)) {
        _tmpRamUsage = null
      } else {
        _tmpRamUsage = _stmt.getText(_columnIndexOfRamUsage)
      }
      // Unlike the four forced columns above, ramUsage stays nullable, so a stored NULL is kept as
      // null.
      _item.ramUsage = _tmpRamUsage
      val _tmpEvent: String?
      if (_stmt.isNull(_columnIndexOfEvent)) {
        _tmpEvent = null
      } else {
        _tmpEvent = _stmt.getText(_columnIndexOfEvent)
      }
      // Given the WHERE clause, this is always null or an empty string for the rows returned here.
      _item.event = _tmpEvent
      val _tmpLocationProvider: String?
      if (_stmt.isNull(_columnIndexOfLocationProvider)) {
        _tmpLocationProvider = null
      } else {
        _tmpLocationProvider = _stmt.getText(_columnIndexOfLocationProvider)
      }
      // This is the last forced column. A NULL here throws after the earlier fields of this row
      // were set, and the partly built item is never added to the result.
      _item.locationProvider = _tmpLocationProvider!!
      _result.add(_item)
    }
    // Returning from inside try still runs the finally block, so the statement is closed on
    // success as well as on an exception.
    return _result
  } finally {
    _stmt.close()
  }
            }
            // Arities 1 to 11 called library-internal lambdas (Compose, Stripe) that no code here
            // creates; they were dropped.
            // Arities 12 to 14 read a property of the argument directly instead of calling out.
            12 -> (p1 as ExpenseUIState).selectedValue
            13 -> (p1 as TaxSelectionState).taxDetails.taxCategoryName
            14 -> (p1 as OptionItem).key
            else -> {
                val builder = p1 as NavArgumentBuilder
                // Marks the navigation argument as a string type. Unit is returned because the
                // function type always produces a value.
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
