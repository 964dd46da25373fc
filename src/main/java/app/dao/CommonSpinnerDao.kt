package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import spinner.CommonSpinnerValue

/**
 * Room DAO for the spinner values kept per entity and organization. CommonSpinnerValueDaoImpl
 * implements it by hand.
 */
@Dao
interface CommonSpinnerDao {

    /** [filterBy] is the organization id. */
    @Query("SELECT * FROM COMMON_SPINNER_VALUE WHERE entity = :entity AND organizationID = :filterBy")
    suspend fun getSpinnerValues(entity: String, filterBy: String): List<CommonSpinnerValue>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpinnerValues(list: ArrayList<CommonSpinnerValue>)
}
