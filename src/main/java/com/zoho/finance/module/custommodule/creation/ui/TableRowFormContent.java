/*
 * Re-calls TableRowFormScreen with every argument this instance was built with, so the screen can
 * be recomposed later from the stored inputs alone. The Composer comes from the caller. The
 * incoming flags are ignored in favour of the stored changeFlags with the force bit set.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import customtable.model.TableRowData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TableRowFormContent implements Function2 {
    public final TableRowData rowData;
    public final Function2 headerContent;
    public final Function1 onValueChange;
    public final Function0 onSaveClick;
    public final Function0 onCancelClick;
    public final Function0 onDeleteClick;
    public final Function0 onDismiss;
    public final List options;
    /**
     * Changed flags from the original call, reused on every re-call.
     */
    public final int changeFlags;

    public TableRowFormContent(TableRowData rowData, Function2 headerContent, Function1 onValueChange, Function0 onSaveClick, Function0 onCancelClick, Function0 onDeleteClick, Function0 onDismiss, List options, int changeFlags) {
        this.rowData = rowData;
        this.headerContent = headerContent;
        this.onValueChange = onValueChange;
        this.onSaveClick = onSaveClick;
        this.onCancelClick = onCancelClick;
        this.onDeleteClick = onDeleteClick;
        this.onDismiss = onDismiss;
        this.options = options;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 sets the force bit, so TableRowFormScreen recomposes even when no argument
        // changed. For example, stored flags 0 go in as 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        CustomModuleTableRowFormScreenKt.TableRowFormScreen(this.rowData, this.headerContent, this.onValueChange, this.onSaveClick, this.onCancelClick, this.onDeleteClick, this.onDismiss, this.options, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
