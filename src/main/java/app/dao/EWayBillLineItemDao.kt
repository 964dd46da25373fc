package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem

/**
 * Room DAO for the line items of the e-way bill being created. EWayBillLineItemDaoImpl implements
 * it by hand.
 */
@Dao
interface EWayBillLineItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLineItems(list: List<EWayBillLineItem>)

    @Query("DELETE FROM EWayBillLineItemTable")
    suspend fun deleteAllLineItems()

    @Query("SELECT * FROM EWayBillLineItemTable WHERE organizationID = :org")
    suspend fun getLineItems(org: String): List<EWayBillLineItem>
}
