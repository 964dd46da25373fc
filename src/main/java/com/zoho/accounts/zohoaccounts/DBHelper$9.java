package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Registered for version 5 to 6, which adds SIGNED_IN to APPUSER (existing accounts count as signed in).
 */
class DBHelper$9 extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN `SIGNED_IN` INTEGER NOT NULL DEFAULT 1");
    }

    public DBHelper$9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
