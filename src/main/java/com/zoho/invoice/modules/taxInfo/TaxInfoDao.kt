/*
 * Room access to tax_info: a bulk insert that replaces rows with an existing tax_info_id, and a
 * lookup by id that returns null when none matches.
 */
package com.zoho.invoice.modules.taxInfo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TaxInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaxInfo(taxInfoList: List<TaxInfo>)

    @Query("SELECT * FROM tax_info WHERE tax_info_id = ?")
    suspend fun getTaxInfoById(taxInfoId: String): TaxInfo?
}
