package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Registered for version 6 to 7.
 * What this step changed is not known here; the columns and tables of the current schema that
 * older steps lack are added by the last step (DBHelper$19).
 */
class DBHelper$10 extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Nothing to change at this step (see the class comment).
    }

    public DBHelper$10(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
