/*
 * Holds two separate composable bodies chosen by kind, with five untyped captured fields whose
 * meaning depends on that choice. Kind 0 shows an ActionButtonRow whose first action hides a
 * bottom sheet and launches a permission request, and whose second action is built from the same
 * sheet. Any other kind shows a loader save button fed by a derived state, whose click runs a
 * sender-email validation action. That action is built from a contact preference view model, two
 * mutable states and a list. Both bodies share the same skip, trace and remember pattern.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.text.q2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.emailpreference.ContactPreferenceViewModel;

import components.ActionButtonRow;
import components.BottomSheetState2;

import com.zoho.invoice.compose.components.CustomButtonKt;
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailValidationAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuActionsContent implements Function2 {
    /**
     * Field types vary by kind. For kind 0, text and hint are strings, state is a
     * BottomSheetState2, launcher is an activity result launcher and permissions is a String
     * array. Otherwise, text is a List, hint a ContactPreferenceViewModel, state a State, and
     * launcher and permissions are MutableStates. A mismatch throws ClassCastException in invoke.
     */
    public final int kind;
    public final Object text;
    public final Object hint;
    public final Object state;
    public final Object launcher;
    public final Object permissions;

    public MenuActionsContent(Object text, Object hint, Object state, Object launcher, Object permissions, int kind) {
        this.kind = kind;
        this.text = text;
        this.hint = hint;
        this.state = state;
        this.launcher = launcher;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                final String label = (String) this.text;
                final String hintText = (String) this.hint;
                final BottomSheetState2 bottomSheetState2 = (BottomSheetState2) this.state;
                final ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher) this.launcher;
                final String[] permissionArray = (String[]) this.permissions;
                final Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // If the low two changed bits equal 2, skipping is allowed: 2 with a skipping
                // composer goes to skipToGroupEnd, while 0 runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1333773705, intValue, -1,
                                "com.zoho.finance.module.custommodule.details.ui.HandleMenuActions.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:1322)");
                    }
                    // A null label or hint becomes empty text, so ActionButtonRow receives
                    // non-null strings.
                    String labelText = label == null ? "" : label;
                    String hintValue = hintText == null ? "" : hintText;
                    // The non-short-circuit | makes every changed check run, because each check
                    // reads and updates its own slot. Skipping one would shift the slots that
                    // later reads rely on.
                    boolean changed = composer.changed(bottomSheetState2) | composer.changedInstance(managedActivityResultLauncher) | composer.changedInstance(permissionArray);
                    Object permissionAction = composer.rememberedValue();
                    if (changed || permissionAction == Composer.Companion.getEmpty()) {
                        // The lambda is rebuilt whenever the sheet, launcher or permission array
                        // instance changes, so it uses the current values.
                        permissionAction = (Function0) () -> {
                            // The sheet closes, then the system asks for the permissions.
                            bottomSheetState2.hide();
                            managedActivityResultLauncher.launch(permissionArray);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(permissionAction);
                    }
                    // This action depends only on the sheet, so a new launcher or permission array
                    // alone does not rebuild it.
                    boolean sheetChanged = composer.changed(bottomSheetState2);
                    Object dispatchAction = composer.rememberedValue();
                    if (sheetChanged || dispatchAction == Composer.Companion.getEmpty()) {
                        dispatchAction = new androidx.compose.foundation.text.contextmenu.internal.a0_2(bottomSheetState2, 7);
                        composer.updateRememberedValue(dispatchAction);
                    }
                    ActionButtonRow.Content(
                            null,
                            labelText,
                            4,
                            hintValue,
                            (Function0) permissionAction,
                            (Function0) dispatchAction,
                            composer,
                            384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // These casts assume the instance was built with this branch's types; fields
                // holding kind 0 types would throw ClassCastException here.
                final List list = (List) this.text;
                final ContactPreferenceViewModel contactPreferenceViewModel = (ContactPreferenceViewModel) this.hint;
                final State inputState = (State) this.state;
                final MutableState mutableState = (MutableState) this.launcher;
                final MutableState mutableState2 = (MutableState) this.permissions;
                final Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1036430854, intValue2, -1,
                                "com.zoho.modules.settings.senderEmailPreference.ui.AddNewSenderEmailPreference.<anonymous> (AddNewSenderEmailPreference.kt:133)");
                    }
                    // Created once, with no remember keys. derivedStateOf then recomputes its
                    // Boolean when the states it reads change, and notifies readers only when that
                    // result changes.
                    Object rememberedValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = SnapshotStateKt.derivedStateOf(new q2_2(inputState, 15));
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    final State state2 = (State) rememberedValue;
                    // imePadding pads the button by the IME insets, so it stays clear of the
                    // on-screen keyboard.
                    final Modifier imeModifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
                    // Reading the derived value subscribes this body, so it recomposes when the
                    // Boolean changes.
                    final boolean booleanValue = (Boolean) state2.getValue();
                    // The click action is rebuilt only when the list or the view model instance
                    // changes. The two mutable states are not keys, so a new pair of states alone
                    // keeps the old action.
                    boolean changedInputs = composer2.changedInstance(list) | composer2.changedInstance(contactPreferenceViewModel);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInputs || rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new SenderEmailValidationAction(contactPreferenceViewModel, mutableState, mutableState2, list);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    CustomButtonKt.loaderSaveButton(imeModifier, null, booleanValue, 0L, null, false, true, null, (Function0) rememberedValue2, composer2, 0, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
