package app.ixsavel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO for the saved drafts of custom-module records being created (cm_creation_draft), one per
 * record id. IxsaVelDaoImpl implements it by hand.
 */
@Dao
interface IxsaVelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: IxsaVelEntity)

    @Query("DELETE FROM cm_creation_draft WHERE recordId = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    @Query("DELETE FROM cm_creation_draft")
    suspend fun deleteAll()

    @Query("SELECT * FROM cm_creation_draft WHERE recordId = :recordId")
    suspend fun getByRecordId(recordId: String): IxsaVelEntity?
}
