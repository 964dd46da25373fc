package app.dispatch;

import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

/**
 * Holds the query arguments so they can be bound later to the prepared statement passed to invoke.
 */
public final class StatementBinder implements Function1 {
    public final int kind;
    public final String sql;
    public final byte[] params;
    public final long start;
    public final long end;

    public StatementBinder(String sql, byte[] params, long start, long end, int i) {
        this.kind = i;
        this.sql = sql;
        this.params = params;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object statement) {
        // Kind 0 routes to BatchDispatcherProxySpanPbQueries. Any other value routes to
        // MonitorObservabilityDataQueries with the same captured arguments.
        switch (this.kind) {
            case 0:
                return BatchDispatcherProxySpanPbQueries.a(this.sql, this.params, this.start, this.end, (SqlPreparedStatement) statement);
            default:
                return MonitorObservabilityDataQueries.e(this.sql, this.params, this.start, this.end, (SqlPreparedStatement) statement);
        }
    }
}
