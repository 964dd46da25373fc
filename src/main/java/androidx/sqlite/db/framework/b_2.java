/*
 * Adapts a four-argument callback to FrameworkSQLiteDatabase.l, handing it the held query along
 * with the database, cursor driver, edit table and SQLite query it receives.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import lambdas.AnimatedContentLambda;

public final class b_2 implements AnimatedContentLambda {
    public final SupportSQLiteQuery a;

    public b_2(SupportSQLiteQuery query) {
        this.a = query;
    }

    @Override
    public final Object invoke(Object db, Object driver, Object editTable, Object sqliteQuery) {
        // Arguments are cast in arrival order, so a caller passing other types gets a
        // ClassCastException.
        return FrameworkSQLiteDatabase.l(this.a, (SQLiteDatabase) db, (SQLiteCursorDriver) driver, (String) editTable, (SQLiteQuery) sqliteQuery);
    }
}
