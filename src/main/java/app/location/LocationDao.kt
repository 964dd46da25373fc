/*
 * Declares Room access to zf_location_table, where a row whose event is NULL or empty counts as
 * unsynced. The two single-row lookups differ only in sorting _id up or down. The live query
 * re-emits its list when the table changes.
 */
package app.location

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.location.entity.LocationRecord

@Dao
interface LocationDao {
    /**
     * A row with the same primary key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(locationJson: LocationRecord)

    @Query("DELETE FROM zf_location_table")
    fun deleteAll()

    @Query("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc LIMIT 1")
    fun getEarliestUnsynced(): LocationRecord?

    @Query("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id desc LIMIT 1")
    fun getLatestUnsynced(): LocationRecord?

    @Query("SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc")
    fun getUnsyncedLocationsLive(): LiveData<List<LocationRecord>>
    
    @Query("SELECT * FROM zf_location_table ORDER BY _id asc")
    fun getAllLocations(): List<LocationRecord>?
    
}
