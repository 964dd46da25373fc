/*
 * Restart lambda for SelectUserBottomSheet. It replays the captured domain list, title, and add,
 * delete and select callbacks when Compose recomposes that scope.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddNewSenderEmailPreferenceSection implements Function2 {
    public final int $$changed;
    public final ArrayList domainList;
    public final Function0 onAdd;
    public final Function0 onDelete;
    public final Function1 onSelect;
    public final String title;

    /**
     * The arguments arrive as domain list, add callback, title, delete callback, select callback
     * and mask, which is the same order the bottom sheet takes them in.
     */
    public AddNewSenderEmailPreferenceSection(ArrayList arrayList, Function0 function0, String str, Function0 function02, Function1 function1, int i) {
        this.domainList = arrayList;
        this.onAdd = function0;
        this.title = str;
        this.onDelete = function02;
        this.onSelect = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the captured mask is used, with bit 0 set and then updated; the incoming int is
        // ignored.
        AddNewSenderEmailPreferenceKt.SelectUserBottomSheet(this.domainList, this.onAdd, this.title, this.onDelete, this.onSelect, p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
