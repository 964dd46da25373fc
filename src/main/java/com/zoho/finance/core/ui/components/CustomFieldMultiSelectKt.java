/*
 * Turns a ChipListState into a labelled outlined multi-select box. Each dropdown option becomes a
 * selectable chip, and the state's label, bottom text, error and info click feed the box, while
 * two remembered callbacks handle clearing and chip actions. It runs inside a Compose restart
 * group, so it can skip when its state is unchanged and re-register itself through
 * ComposableRecomposeLambda for later recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.gestures.BoundActionFunction;
import androidx.compose.foundation.text.PaddingValuesForJava;
import androidx.compose.foundation.text.RoundedCornerShapes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.erp.retail.R;

import customtable.model.DropdownOption;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomFieldMultiSelectKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CustomFieldMultiSelect(@NotNull ChipListState chipListState, @Nullable Composer composer, int changed) {
        Composer groupComposer = composer.startRestartGroup(-1569214647);
        // If the caller set neither bit 2 nor bit 4 (mask 6), the state is compared here, giving 4
        // when it changed and 2 when it is the same. Example: changed 0 with the same instance
        // gives dirty 2, so (dirty & 3) is 2 and, with the low bit clear, shouldExecute may skip.
        // A new instance gives 4, and the body runs.
        int dirty = (changed & 6) == 0 ? (groupComposer.changedInstance(chipListState) ? 4 : 2) | changed : changed;
        if (!groupComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1569214647, dirty, -1, "com.zoho.finance.core.ui.components.CustomFieldMultiSelect (CustomFieldMultiSelect.kt:13)");
            }
            SoftwareKeyboardController keyboardController = groupComposer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            FocusManager focusManager = groupComposer.consume(CompositionLocalsKt.getLocalFocusManager());
            // Options are read as DropdownOption items. The chip list is presized from the
            // collection size, or 10 if options is not a Collection.
            Iterable<DropdownOption> options = (Iterable<DropdownOption>) chipListState.options;
            Collection chips = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (DropdownOption dropdownOption : options) {
                String valueId = dropdownOption.getValueId();
                // A null id and a null name both become the empty string, so an option with
                // neither still yields a chip ("", "").
                String displayName = "";
                if (valueId == null) {
                    valueId = displayName;
                }
                String name = dropdownOption.getName();
                if (name != null) {
                    displayName = name;
                }
                chips.add(new SelectableChipItem(valueId, displayName));
            }
            ArrayList chipList = (ArrayList) chips;
            String label = chipListState.label;
            // The box is always drawn collapsed here, and the hint falls back to the empty string
            // when bottomText is null.
            boolean expanded = false;
            String hint = chipListState.bottomText != null ? chipListState.bottomText : "";
            RoundedCornerShape shape = RoundedCornerShapes.roundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_10dp, groupComposer, 0));
            // The clear callback is rebuilt when the keyboard controller, focus manager or state
            // changes. The non-short-circuit | makes every changed call run on each pass, so each
            // compare-and-store in the slots happens.
            boolean changedInstance = groupComposer.changed(keyboardController) | groupComposer.changedInstance(focusManager) | groupComposer.changedInstance(chipListState);
            Object rememberedValue = groupComposer.rememberedValue();
            if ((changedInstance) || rememberedValue == Composer.Companion.getEmpty()) {
                // Keyboard hiding is skipped when no controller is present, and focus is cleared
                // without force. onClearClicked runs only when isCalcDisabled is false, after the
                // keyboard and focus are already dismissed.
                rememberedValue = (Function0) () -> {
                    if (keyboardController != null) keyboardController.hide();
                    focusManager.clearFocus(false);
                    if (!chipListState.isCalcDisabled) chipListState.onClearClicked.invoke();
                    return Unit.INSTANCE;
                };
                groupComposer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The chip action depends only on the state instance, so it is rebuilt only when a
            // different ChipListState arrives.
            boolean changedInstance2 = groupComposer.changedInstance(chipListState);
            Object rememberedValue2 = groupComposer.rememberedValue();
            if ((changedInstance2) || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new BoundActionFunction(chipListState, 6);
                groupComposer.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            // The error message is passed only while the field is in error, otherwise null.
            // Padding is 12dp on all four sides and the corners are 10dp. The modifier, colour and
            // text style take their defaults (default mask bits 0, 10 and 11).
            OutlinedMultiSelectBoxKt.OutlinedMultiSelectBoxWithLabel(null, label, expanded, hint, chipList, shape, function0, function1, chipListState.isError ? chipListState.errorMessage : null, PaddingValuesForJava.paddingValues(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_12dp, groupComposer, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_12dp, groupComposer, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_12dp, groupComposer, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_12dp, groupComposer, 0)), 0L, null, chipListState.onInfoClick, groupComposer, 0, 0, 1 | (1 << 10) | (1 << 11));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, it gets a kind 0 callback holding this state and the
        // original changed bits, so a later recomposition reruns this function.
        ScopeUpdateScope endRestartGroup = groupComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableRecomposeLambda(chipListState, changed, 0));
        }
    }
}
