package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Registered for version 4 to 5, which adds ENHANCED_VERSION to APPUSER (0 for existing rows).
 */
class DBHelper$7 extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0");
    }

    public DBHelper$7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
