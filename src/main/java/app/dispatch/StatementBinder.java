package app.dispatch;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 (Stripe batch dispatcher's proxy-span query) and the fallback (Stripe monitor log system's
 * observability-data query) were the Stripe Terminal SDK's own SQLDelight bindings, reached only
 * through its obfuscated members; nothing in the app builds this class, so both are dropped and
 * every kind fails.
 *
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
        throw new IllegalStateException("StatementBinder has no body for kind " + this.kind);
    }
}
