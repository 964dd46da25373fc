/*
 * Composable four-argument lambda that tells a table cell whether to align to its start, returning
 * true only for index 0 inside a replace group with optional trace markers.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import lambdas.AnimatedContentLambda;

public final class AlignToStartLambda implements AnimatedContentLambda {
    @Override
    public final Object invoke(Object firstObj, Object indexObj, Object composerObj, Object changedObj) {
        ((Integer) firstObj).intValue();
        // Only the second argument decides the result, and the first is unboxed but unused: index
        // 0 gives true, and 1 or 3 give false.
        int intValue = ((Integer) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // The start and end replace group calls must stay paired so the composer's group stack
        // balances.
        composer.startReplaceGroup(624155367);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(624155367, changed, -1, "com.zoho.invoice.ui.table.TableUtil.shouldAlignToStart.<anonymous> (TableUtil.kt:207)");
        }
        boolean alignToStart = intValue == 0;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return Boolean.valueOf(alignToStart);
    }
}
