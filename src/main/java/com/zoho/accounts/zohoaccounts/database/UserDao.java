/*
 * Reads and writes APPUSER rows, each keyed by ZUID.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zoho.accounts.zohoaccounts.UserTable;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * Null when no account has that ZUID.
     */
    @Query("SELECT * FROM APPUSER WHERE ZUID = :zuid")
    UserTable getUser(String zuid);

    @Query("SELECT * FROM APPUSER")
    List<UserTable> getAll();

    /**
     * REPLACE first deletes a row that clashes on ZUID or on the (EMAIL, ZUID) index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserTable user);

    /**
     * Matches the row by its ZUID primary key, and does nothing if there is no such row.
     */
    @Update
    void update(UserTable user);

    /**
     * Sets only UPDATED_TIME and leaves the other columns unchanged.
     */
    @Query("UPDATE APPUSER SET UPDATED_TIME = :updatedTime WHERE ZUID = :zuid")
    void updateUpdatedTime(String zuid, String updatedTime);

    @Query("DELETE FROM APPUSER WHERE ZUID = :zuid")
    void delete(String zuid);
}
