package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 12 to 13, made with the app context.
 * What this step changed is not known here; the columns and tables of the current schema that
 * older steps lack are added by the last step (DBHelper$19).
 */
class DBHelper$16 extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        // Nothing to change at this step (see the class comment).
    }

    public DBHelper$16(Context context) {
        super(12, 13);
    }
}
