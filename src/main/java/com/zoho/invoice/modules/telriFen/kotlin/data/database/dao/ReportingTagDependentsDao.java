/*
 * Room DAO for reporting_tag_dependents whose replaceAll deletes every row and then inserts the
 * given list in one transaction.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reportingtag.CustomTag;

@Dao
public interface ReportingTagDependentsDao {
    @Transaction
    public default void replaceAll(@Nullable List<CustomTag> telriFen) {
        deleteAll();
        // A null list simply clears the table. A failed insert rolls the delete back.
        if (telriFen != null) {
            insertAll(telriFen);
        }
    }

    @Query("DELETE FROM reporting_tag_dependents")
    void deleteAll();

    @Insert
    void insertAll(@NotNull List<CustomTag> telriFen);
}
