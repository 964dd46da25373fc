/*
 * Limit/offset paging source over a raw comment query, whose page rows are converted inside a
 * read-only database call.
 */
package com.zoho.finance.module.custommodule.details.commentrepo;

import androidx.compose.foundation.layout.w;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class CommentPagingSource extends LimitOffsetPagingSource {
    /**
     * Holds the DAO implementation passed in; the Room database itself goes to the superclass and
     * is read back through getDb().
     */
    public final CommentDetailsDaoImpl database;

    public CommentPagingSource(RoomRawQuery roomSQLiteQuery, CommentDetailsDaoImpl daoImpl, RoomDatabase database, String[] tableNames) {
        super(roomSQLiteQuery, database, tableNames);
        this.database = daoImpl;
    }

    @Override
    public final Object convertRows(RoomRawQuery roomSQLiteQuery, int limit, Continuation continuation) {
        // Runs the block built from the page query as a read-only operation and outside a
        // transaction, suspending until it completes.
        return DBUtil.performSuspending(
                getDb(),
                true,
                false,
                new w(roomSQLiteQuery, 8),
                continuation
        );
    }
}
