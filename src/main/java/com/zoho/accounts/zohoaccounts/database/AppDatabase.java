/*
 * Room generates the implementation. Version 16 must equal the end version of the last migration,
 * DBHelper$19 (15 to 16), or opening an older database fails.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;
import com.zoho.accounts.zohoaccounts.UserTable;

/** The sign-in database ("iamoauthlib.db"): accounts, their tokens, token renewals and account data. */
@Database(entities = {UserTable.class, TokenTable.class, TokenRefreshInfo.class, AccountData.class}, version = 16, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Each getter returns a Room-generated DAO bound to this database.
    public abstract UserDao userDao();

    public abstract TokenDao tokenDao();

    public abstract TokenRefreshInfoDao tokenRefreshInfoDao();

    public abstract AccountDataDao accountDataDao();
}
