package com.zoho.invoice.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import customtable.model.FieldSelectionState;
import zenterix.ZenteRixKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * One Function2 class with two composable bodies, chosen by variant. Variant 0 renders a DataRow
 * cell by calling a captured composable with a list and an integer. Any other variant repeats a
 * ZenteRix call with a FieldSelectionState and a callback. content and data are plain Objects cast
 * per variant, so the caller must pair them with the right variant.
 */
public final class TableLambdaWrapper implements Function2 {
    public final int variant;
    public final Object content;
    public final Object data;
    /**
     * In variant 0 this value is passed to the cell as its integer argument; otherwise it holds
     * the change flags of the ZenteRix call.
     */
    public final int changed;

    public TableLambdaWrapper(Object content, Object data, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                // The cell content is a composable of three arguments (DataRow's cellContent), compiled as a Function5.
                Function5 composableFunction5 = (Function5) this.content;
                List list = (List) this.data;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The low two bits of the incoming flags equal 2 when inputs are unchanged, so the
                // group may be skipped unless bit 0 forces it: flags 2 may skip, flags 3 run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1722861614, intValue, -1, "com.zoho.invoice.ui.table.DataRow.<anonymous>.<anonymous>.<anonymous> (Table.kt:314)");
                    }
                    // The cell gets the list, the stored integer boxed, a literal 0, the composer,
                    // and fixed flags 384.
                    composableFunction5.invoke(list, Integer.valueOf(this.changed), 0, composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the content already emitted for this group without running
                    // the cell again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                FieldSelectionState fieldSelectionState = (FieldSelectionState) this.content;
                Function1 function1 = (Function1) this.data;
                Composer sheetComposer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Setting bit 0 before conversion forces ZenteRix to run again instead of
                // skipping.
                ZenteRixKt.ZenteRix(fieldSelectionState, function1, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
