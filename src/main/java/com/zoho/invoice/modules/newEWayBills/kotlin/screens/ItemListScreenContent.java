/*
 * Replays one updateTransactionTypeSpinner call with the captured context, title and item list
 * each time it is invoked with a Composer.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListScreenContent implements Function2 {
    public final Context context;
    public final String title;
    /**
     * A raw ArrayList held by reference, not copied, so each replay passes whatever the list holds
     * at that time.
     */
    public final ArrayList items;
    public final int changed;

    public ItemListScreenContent(Context context, String title, ArrayList items, int changed) {
        this.context = context;
        this.title = title;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EWayBillPartAScreenKt.updateTransactionTypeSpinner(this.context, this.title, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
