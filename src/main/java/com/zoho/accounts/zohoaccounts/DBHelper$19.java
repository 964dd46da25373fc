/*
 * Brings an older sign-in database up to date without knowing which earlier step it came from.
 * Each table's existing columns are read first, and only the missing ones are added. Run on a
 * database that already matches, it changes nothing.
 */
package com.zoho.accounts.zohoaccounts;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * Registered for version 15 to 16, the current schema. It adds whatever the current APPUSER,
 * IAMOAuthTokens, TokenRefreshInfo and AccountData tables have that the database lacks, so every
 * older path ends on the same schema.
 */
class DBHelper$19 extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // For example, if APPUSER already has IS_SSO_ACCOUNT and UPDATED_TIME, only IS_VERIFIED,
        // IS_ACTIVE and PROFILE_JSON are added.
        addMissing(database, "APPUSER", new String[][]{
                {"IS_SSO_ACCOUNT", "INTEGER NOT NULL DEFAULT 0"},
                {"UPDATED_TIME", "TEXT DEFAULT ''"},
                {"IS_VERIFIED", "INTEGER NOT NULL DEFAULT 0"},
                {"IS_ACTIVE", "INTEGER NOT NULL DEFAULT 0"},
                {"PROFILE_JSON", "TEXT DEFAULT ''"},
        });
        addMissing(database, "IAMOAuthTokens", new String[][]{
                {"apiDomain", "TEXT DEFAULT ''"},
                {"refreshToken", "TEXT"},
        });
        // IF NOT EXISTS leaves a table that is already there as it is, whatever its columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`token` TEXT NOT NULL, `ZUID` TEXT, `expiry` INTEGER NOT NULL, PRIMARY KEY(`token`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `AccountData` (`ZUID` TEXT NOT NULL, `DATA` TEXT, PRIMARY KEY(`ZUID`))");
    }

    /** Adds each column the table does not have yet. */
    private static void addMissing(SupportSQLiteDatabase database, String table, String[][] columns) {
        Set<String> present = new HashSet<>();
        Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading it throws.
            cursor.close();
        }
        for (String[] column : columns) {
            if (!present.contains(column[0])) {
                // SQLite accepts an added NOT NULL column only with a non-null default, which
                // existing rows then take. That is why the declarations above pair NOT NULL with
                // DEFAULT 0.
                database.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column[0] + "` " + column[1]);
            }
        }
    }

    public DBHelper$19(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
