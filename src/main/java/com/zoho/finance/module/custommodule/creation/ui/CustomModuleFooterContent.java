/*
 * Composable footer for the creation screen that draws nothing while a save is loading and
 * otherwise draws one ExecuteButton. The button's label and its second callback depend on the
 * current save action: save-and-submit and save-and-approve each get their own string and
 * remembered callback, and any other action gets no label and no second callback. In the
 * non-loading branch the main click callback is built from the focus manager, view model and
 * context, and the button is enabled only while field selection is not loading. All three states
 * are read during composition, so a change in any of them recomposes this body.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import app.transaction.TransactionSortHelper;

import buttons.ExecuteButton;

import com.zoho.erp.retail.R;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import customtable.model.FieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.grid.state.SaveAction;
import ui.grid.state.SaveState;

public final class CustomModuleFooterContent implements Function2 {
    public final FocusManager focusManager;
    public final CustomFieldCreationViewModel viewModel;
    public final Context context;
    public final State saveState;
    public final State fieldState;
    public final State saveAction;
    public final MutableState state;

    public CustomModuleFooterContent(FocusManager focusManager, CustomFieldCreationViewModel customFieldCreationViewModel, Context context, State state, State state2, State state3, MutableState mutableState) {
        this.focusManager = focusManager;
        this.viewModel = customFieldCreationViewModel;
        this.context = context;
        this.saveState = state;
        this.fieldState = state2;
        this.saveAction = state3;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String strStringResource;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips the body when the flags show no change and the composer does not require a run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1547916903, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:320)");
            }
            // Each branch opens a replace group with its own key, and the single endReplaceGroup
            // after the if-else closes whichever was opened; the loading branch keeps its group
            // empty so the button's slots are dropped rather than reused.
            if (((SaveState) this.saveState.getValue()) instanceof SaveState.Loading) {
                composer.startReplaceGroup(-1084095493);
            } else {
                composer.startReplaceGroup(-1071238615);
                // The button is disabled while field selection reports loading; for example,
                // loading true gives enabled false.
                boolean z = !((FieldSelectionState) this.fieldState.getValue()).getLoading();
                SaveAction saveAction = (SaveAction) this.saveAction.getValue();
                if (saveAction instanceof SaveAction.SaveAndSubmit) {
                    strStringResource = TransactionSortHelper.stringResource(composer, 1489480565, R.string.zb_cm_save_and_submit, composer, 0);
                } else if (saveAction instanceof SaveAction.SaveAndApprove) {
                    strStringResource = TransactionSortHelper.stringResource(composer, 1489484214, R.string.zb_cm_save_and_approve, composer, 0);
                } else {
                    // Opening and closing an empty group here keeps this branch's group structure
                    // distinct from the two string-resource branches, and the label stays null.
                    composer.startReplaceGroup(-1070546634);
                    strStringResource = null;
                    composer.endReplaceGroup();
                }
                String str = strStringResource;
                SaveAction saveAction2 = (SaveAction) this.saveAction.getValue();
                FocusManager focusManager = this.focusManager;
                CustomFieldCreationViewModel customFieldCreationViewModel = this.viewModel;
                Context context = this.context;
                // onSaveAndSubmit stays null unless the action is one of the two known kinds, so
                // the button gets no second callback in that case.
                Function0 onSaveAndSubmit = null;
                if (saveAction2 instanceof SaveAction.SaveAndSubmit) {
                    composer.startReplaceGroup(-1070314815);
                    // Rebuilt when the focus manager, view model or context is a different
                    // instance; the bitwise OR evaluates all three checks, so each one's slot
                    // bookkeeping happens on every pass.
                    boolean zChangedInstance = composer.changedInstance(focusManager) | composer.changedInstance(customFieldCreationViewModel) | composer.changedInstance(context);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new FocusClearAction(focusManager, customFieldCreationViewModel, context);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    onSaveAndSubmit = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                } else if (saveAction2 instanceof SaveAction.SaveAndApprove) {
                    composer.startReplaceGroup(-1069722064);
                    boolean zChangedInstance2 = composer.changedInstance(focusManager) | composer.changedInstance(customFieldCreationViewModel) | composer.changedInstance(context);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // Only the approve path also receives the shared mutable state.
                        objRememberedValue2 = new ViewModelActionRunnable(focusManager, customFieldCreationViewModel, context, this.state);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    onSaveAndSubmit = (Function0) objRememberedValue2;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1069335402);
                    composer.endReplaceGroup();
                }
                // The main click callback is remembered on every non-loading pass with the same
                // three keys, after any branch-specific remember, so slot order stays fixed.
                boolean zChangedInstance3 = composer.changedInstance(focusManager) | composer.changedInstance(customFieldCreationViewModel) | composer.changedInstance(context);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChangedInstance3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    objRememberedValue3 = new ClearFocusAndDispatch(focusManager, customFieldCreationViewModel, context);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                ExecuteButton.ExecuteButton(null, str, z, null, (Function0) objRememberedValue3, onSaveAndSubmit, composer, 0, 9);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
