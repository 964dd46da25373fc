/*
 * Routes content-provider inserts and file opens to a lazily built delegate, while query, update
 * and delete answer with nothing. The delegate is created once, on the first getDelegate() call,
 * from the subclass's getDelegateFactory() and the provider's Context, so the factory must be
 * usable by then. Inserts read a byte array stored under the config's data key and return the
 * config's URI; any Throwable, including one raised while building the delegate, is swallowed and
 * reported as null.
 */
package com.s.hv;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.compose.animation.core.o;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A {@link ContentProvider} base class that exchanges proto messages as byte arrays.
 *
 * Inserts and file reads are handed to a {@link ContentDelegate} that is created on first use
 * from the {@link ContentDelegateFactory} supplied by the concrete subclass.
 */
public abstract class ProtoContentProvider extends ContentProvider {

    /** The Delegate that is holding the actual implementation. */
    @NotNull private final Lazy delegate = LazyKt.lazy(new o(this, 4));

    /**
     * Builds a fresh delegate on every call, unlike getDelegate(), which keeps the first one.
     */
    public static ContentDelegate newDelegate(ProtoContentProvider provider) {
        return delegate_delegate$lambda$0(provider);
    }

    private static final ContentDelegate delegate_delegate$lambda$0(ProtoContentProvider provider) {
        // getContext() is null until the provider is attached, so the factory must not be reached
        // from a constructor.
        return provider.getDelegateFactory().create(provider.getContext());
    }

    public abstract @NotNull ContentDelegateFactory getDelegateFactory();

    private final ContentDelegate getDelegate() {
        // Kotlin lazy runs its initializer once and is synchronized by default, so concurrent
        // callers share one delegate; if creation throws, the next call tries again.
        return (ContentDelegate) delegate.getValue();
    }

    @NotNull @Override public String getType(@NotNull Uri uri ) {
        return "application/x-protobuf";
    }

    @Override @Nullable public ParcelFileDescriptor openFile(@NotNull Uri uri , @NotNull String mode ) {
        Object result;
        try {
            // uri and mode are ignored; the delegate alone decides which file is opened.
            result = ContentDelegates.openFile(this.getDelegate());
        } catch (Throwable e) {
            // Failures come back as a null descriptor rather than an exception, so callers must
            // check for null.
            result = null;
        }
        return (ParcelFileDescriptor) result;
    }

    /** Unsupported. */
    @Override public int update(@NotNull Uri uri ,
    @Nullable ContentValues values ,@Nullable String selection ,@Nullable String[] selectionArgs ) {return 0;}

    @Nullable @Override public Cursor query(@NotNull Uri uri , @Nullable String[] projection ,
    @Nullable String selection , @Nullable String[] selectionArgs , @Nullable String sortOrder ) {
        // Queries are not served; a null Cursor is the only answer.
        return null;
    }

    @Override public boolean onCreate() {
        // Delegate creation is deferred, so startup does no work and reports success.
        return true;
    }

    /**
     * Nothing is ever deleted; the count is always zero.
     */
    @Override public int delete(@NotNull Uri uri , @Nullable String selection ,
    @Nullable String[] selectionArgs ) {return 0;}

    @Nullable @Override public Uri insert(@NotNull Uri uri , @Nullable ContentValues values ) {
        Object result;
        try {
            String dataKey = getDelegate().getConfig().getDataKey();
            // A missing data key, null values or no byte array under that key all skip the insert
            // and return null.
            byte[] proto = dataKey!=null && values!=null? values.getAsByteArray(dataKey): null;
            Uri insertedUri;
            if(proto!=null) {
                // getDelegate() is called again here, but the lazy value makes it the same
                // instance as above.
                ContentDelegates.insert(getDelegate(), proto);
                // The result URI comes from the config, not from the request uri, which is
                // ignored.
                insertedUri = getDelegate().getConfig().getUri();
            } else insertedUri = null;
            result = insertedUri;
        } catch (Throwable e) {
            result = null;
        }
        return (Uri) result;
    }

}
