package androidx.compose.foundation.layout;

import com.google.gson.JsonIOException;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import util.callbacks.ListenerHost;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ObjectConstructor;
import com.stripe.offlinemode.OfflineIpReaderStore;

import d3.CallbackRegistry;

import p5.IntentHandler;

import v2.WorkItem;

/**
 * The single value in a backs six interfaces. Each method casts it differently
 * (Alignment.Horizontal, String, Context, ListenerHost, Intent), so only the method matching the
 * constructor argument may be called. Any other throws ClassCastException.
 */
public final class g_2 implements Arrangement.SpacingAlignmentCalculator, SupportSQLiteOpenHelper.Factory, CallbackRegistry.Callback, ObjectConstructor, OfflineIpReaderStore, OnCompleteListener {
    public final Object a;

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        return Arrangement.Absolute.c((Alignment.Horizontal) this.a, i, layoutDirection);
    }

    @Override
    public final Object construct() {
        throw new JsonIOException((String) this.a);
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return WorkDatabase.Companion.a((Context) this.a, configuration);
    }

    @Override
    public final Object execute() {
        ListenerHost listenerHost = (ListenerHost) this.a;
        // Every loaded item is processed in order with flag 1. An empty load does nothing, and
        // execute always returns null.
        for (WorkItem item : listenerHost.source.loadItems()) {
            listenerHost.target.process(item, 1);
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        IntentHandler.handle((Intent) this.a);
    }

    public g_2(Object value) {
        this.a = value;
    }
}
