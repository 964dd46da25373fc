/*
 * Two composable content bodies share one Function2, which Compose calls with a Composer and a
 * changed-flags int. The constructor captures two values in first and second, and variant decides
 * how they are cast. Variant 1 treats them as an attachments state and a bottom sheet state and
 * draws the attachment menu options. Any other variant treats them as a field selection state and
 * an event callback and draws the field selection content. Both bodies decide whether to run or
 * skip, bracket their work with trace events, remember callbacks keyed on a captured value, and
 * then call the child composable.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.text.input.internal.v1_2;
import androidx.compose.foundation.text.selection.i0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.attachments.ui.AttachmentPickerOptionsSheetKt;

import com.finance.attachments.ui.AttachmentsState;

import components.BottomSheetState2;

import customtable.model.FieldSelectionEvent;
import customtable.model.FieldSelectionState;

import zenterix.ZenteRixKt;

import com.zoho.finance.module.custommodule.details.ui.OptionSelectAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    /**
     * Captured inputs whose types depend on variant; a value of the wrong type for the variant
     * makes invoke throw ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;

    public b_2(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Kind 0 (library internals under obfuscated names: LazyGridDslKt) only the libraries'
            // own code could run; it was dropped.
            case 1:
                AttachmentsState attachmentsState = (AttachmentsState) this.first;
                BottomSheetState2 bottomSheetState2 = (BottomSheetState2) this.second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs unless the low two bits of the flags equal 2, meaning the inputs
                // are unchanged, and the composer is allowed to skip; otherwise skipToGroupEnd
                // below keeps the earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1052199495, intValue, -1, "com.finance.attachments.ui.HandleAttachmentsLauncher.<anonymous>.<anonymous>.<anonymous> (AttachmentsComponents.kt:361)");
                    }
                    // The callback over bottomSheetState2 is rebuilt only when that state changes
                    // or the slot is still empty, so later recompositions hand
                    // AttachmentMenuOptions the same instance.
                    boolean changed = composer.changed(bottomSheetState2);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new i0_2(bottomSheetState2, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AttachmentPickerOptionsSheetKt.AttachmentMenuOptions(null, attachmentsState, (Function0) rememberedValue, composer, 0, 1);
                    // traceEventEnd is guarded by the same check as traceEventStart, so every
                    // start is paired with exactly one end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every variant other than 1.
                FieldSelectionState fieldSelectionState = (FieldSelectionState) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1769973139, intValue2, -1, "com.zoho.finance.core.calvoto.bottomsheet.ZenteRix.<anonymous> (ZenteRix.kt:64)");
                    }
                    // Each of the three remember blocks reads the next slot in turn, so their
                    // order and count must stay the same on every recomposition; all three are
                    // keyed on function1, so a new event callback rebuilds them.
                    boolean changed2 = composer2.changed(function1);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The search field's query, reported as the sheet's search event (as SelectionSheetContent does).
                        rememberedValue2 = (Function1) query -> {
                            function1.invoke(new FieldSelectionEvent.OnSearchQueryChanged((String) query));
                            return Unit.INSTANCE;
                        };
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    boolean changed3 = composer2.changed(function1);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new v1_2(function1, 11);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function13 = (Function1) rememberedValue3;
                    boolean changed4 = composer2.changed(function1);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new OptionSelectAction(function1, 1);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    // Only the first callback is defined in this file: it turns a query such as
                    // "ab" into OnSearchQueryChanged("ab") sent through function1. The other two
                    // wrap function1 through v1_2 and OptionSelectAction.
                    ZenteRixKt.FieldSelectionContent(fieldSelectionState, function12, function13, (Function0) rememberedValue4, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
