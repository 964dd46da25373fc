/*
 * Implements the location DAO by wrapping each query body in a function object and running it
 * through Room's helpers on the given database. Reads call performBlocking read-only and outside a
 * transaction, while insert and deleteAll run writable inside a transaction, insert as a
 * suspending call.
 */
package app.location

import androidx.lifecycle.LiveData
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.location.entity.LocationRecord
import com.zoho.finance.database.ZFinanceDB_Impl

class LocationDaoImpl(
  val database: ZFinanceDB_Impl,
) : LocationDao {
  val converters: LocationInsertAdapter = LocationInsertAdapter()

  public override suspend fun insert(locationRecord: LocationRecord): Unit {
    performSuspending(database, false, true, LocationInsertLambda(0, this, locationRecord)
        )
  }

  public override fun getEarliestUnsynced(): LocationRecord? {
    val _functionReference: (SQLiteConnection) -> Any? = DispatchFunction2(0)
    // Runs DispatchFunction2(0) on a connection and yields the row with the lowest _id whose event
    // is null or empty, or null when there is none.
    return performBlocking(database, true, false, _functionReference) as LocationRecord?
  }

  public override fun getAllLocations(): List<LocationRecord> {
    val _functionReference: (SQLiteConnection) -> Any? = DispatchFunction(0)
    return performBlocking(database, true, false, _functionReference) as List<LocationRecord>
  }

  public override fun getLatestUnsynced(): LocationRecord? {
    val _functionReference: (SQLiteConnection) -> Any? = UnlabeledLocationFunction(0)
    return performBlocking(database, true, false, _functionReference) as LocationRecord?
  }

  public override fun getUnsyncedLocationsLive(): LiveData<List<LocationRecord>> {
    val _tables: Array<String> = arrayOf("zf_location_table")
    val _computeFunction: (SQLiteConnection) -> List<LocationRecord> =
        { LocationQueryLambda(0).invoke(it) as List<LocationRecord> }
    // Room re-runs the query lambda and updates the LiveData whenever it marks zf_location_table
    // as changed.
    return database.invalidationTracker.createLiveData(_tables, false, _computeFunction)
  }

  public override fun deleteAll() {
    val _functionReference: (SQLiteConnection) -> Any? = LocationClearLambda(0)
    performBlocking(database, false, true, _functionReference)
  }
}
