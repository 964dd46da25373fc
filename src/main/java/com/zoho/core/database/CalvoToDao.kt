package com.zoho.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zoho.invoice.model.organization.metaparams.CustomModule

/** The organization's custom modules ("custom_modules" table). A module stored again replaces its row. */
@Dao
interface CalvoToDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalvoTo(modules: List<CustomModule>)
}
