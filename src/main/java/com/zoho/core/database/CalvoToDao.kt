package com.zoho.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.invoice.model.organization.metaparams.CustomModule

/** The organization's custom modules ("custom_modules" table). A module stored again replaces its row. */
@Dao
interface CalvoToDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalvoTo(modules: List<CustomModule>)

    @Query("SELECT * FROM custom_modules")
    fun getCalvoTo(): List<CustomModule>

    /** The module whose API name is [apiName], or null when it is not a custom module. */
    @Query("SELECT * FROM custom_modules WHERE api_name = :apiName LIMIT 1")
    fun getCustomModule(apiName: String): CustomModule?
}
