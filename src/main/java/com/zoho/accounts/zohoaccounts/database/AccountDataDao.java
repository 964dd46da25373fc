package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Query;

/** Data the sign-in SDK keeps per account (table AccountData). */
@Dao
public interface AccountDataDao {
    @Query("DELETE FROM AccountData WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);
}
