/*
 * Limit/offset paging source over a Room raw query. Its row conversion runs through the DAO
 * implementation's database as a suspending read. The tableNames passed to the base class decide
 * which table changes invalidate the source.
 */
package customdata.db;

import androidx.compose.foundation.gestures.t0_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class CustomModuleRecordPagingSource extends LimitOffsetPagingSource {
    public final ModuleRecordDaoImpl dataSource;

    public CustomModuleRecordPagingSource(RoomRawQuery query, ModuleRecordDaoImpl dataSource, RoomDatabase database, String[] tableNames) {
        super(query, database, tableNames);
        this.dataSource = dataSource;
    }

    @Override public final Object convertRows(RoomRawQuery roomQuery, int limit, Continuation continuation) {
        ModuleRecordDaoImpl receiverImp = this.dataSource;
        // The two flags make this a read-only call that is not wrapped in a transaction.
        return DBUtil.performSuspending(receiverImp.database, true, false, new t0_2(roomQuery, 13), continuation);
    }
}
