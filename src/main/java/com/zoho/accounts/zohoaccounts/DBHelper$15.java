package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Registered for version 11 to 12.
 * What this step changed is not known here; the columns and tables of the current schema that
 * older steps lack are added by the last step (DBHelper$19).
 */
class DBHelper$15 extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Nothing to change at this step (see the class comment).
    }

    public DBHelper$15(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
