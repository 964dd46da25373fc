/*
 * Records token renewals in the TokenRefreshInfo table.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

@Dao
public interface TokenRefreshInfoDao {
    /**
     * REPLACE keeps one row per token value, so recording the same token again overwrites its ZUID
     * and expiry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TokenRefreshInfo info);

    @Query("DELETE FROM TokenRefreshInfo WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);
}
