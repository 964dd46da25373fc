/*
 * Composable content that draws an ExecuteButton whose click saves a table row. The button is
 * disabled while the observed FieldSelectionState reports loading. Its click action is a kind 0
 * CustomFieldActionCallback remembered in the composition. That action is rebuilt only when the
 * view model, field name, context or success callback changes, so the button gets a stable action
 * across recompositions.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import buttons.ExecuteButton;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import customtable.model.FieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomFieldTableRowContent2 implements Function2 {
    public final CustomFieldCreationViewModel viewModel;
    /**
     * If this is null, the click action skips the save.
     */
    public final String fieldName;
    public final Context context;
    public final Function0 onSuccess;
    /**
     * Holds a FieldSelectionState; its loading flag drives whether the button is enabled.
     */
    public final State enabledState;

    public CustomFieldTableRowContent2(CustomFieldCreationViewModel viewModel, String fieldName, Context context, Function0 onSuccess, State enabledState) {
        this.viewModel = viewModel;
        this.fieldName = fieldName;
        this.context = context;
        this.onSuccess = onSuccess;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-678478704, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomFieldTableRowCreationScreen.<anonymous>.<anonymous> (CustomModuleTableRowFormScreen.kt:163)");
            }
            // Reading the state subscribes this scope, so when loading turns false the button
            // recomposes as enabled.
            boolean enabled = !((FieldSelectionState) this.enabledState.getValue()).getLoading();
            CustomFieldCreationViewModel customFieldCreationViewModel = this.viewModel;
            boolean changedInstance = composer.changedInstance(customFieldCreationViewModel);
            String str = this.fieldName;
            // All four checks are joined with | so each one runs and updates its own slot. The
            // view model and context are compared by identity; the name and callback by equality.
            boolean changedWithName = changedInstance | composer.changed(str);
            Context context = this.context;
            boolean changedWithContext = changedWithName | composer.changedInstance(context);
            Function0 function0 = this.onSuccess;
            boolean changedAll = changedWithContext | composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            if (changedAll || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CustomFieldActionCallback(customFieldCreationViewModel, str, context, function0, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            ExecuteButton.ExecuteButton(null, null, enabled, null, (Function0) rememberedValue, null, composer, 0, 43);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
