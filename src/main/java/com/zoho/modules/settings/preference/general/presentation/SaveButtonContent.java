/*
 * Draws the bottom save button of the general preference screen, but only while the screen is
 * neither loading nor read-only. Otherwise it emits an empty group. The button is padded above the
 * keyboard. Its click action is a remembered GeneralPreferenceAction built from the context, the
 * fragment manager and the view handler, and it is rebuilt only when one of those instances
 * changes.
 */
package com.zoho.modules.settings.preference.general.presentation;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.zoho.invoice.compose.components.CustomButtonKt;
import com.zoho.invoice.compose.components.SaveButtonDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveButtonContent implements Function2 {
    public final boolean isLoading;
    public final boolean isReadOnly;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final GeneralPreferenceViewHandler viewHandler;

    public SaveButtonContent(boolean isLoading, boolean isReadOnly, Context context, FragmentManager fragmentManager, GeneralPreferenceViewHandler viewHandler) {
        this.isLoading = isLoading;
        this.isReadOnly = isReadOnly;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.viewHandler = viewHandler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(742163436, changed, -1, "com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler.GeneralPreferenceView.<anonymous> (GeneralPreferenceViewHandler.kt:174)");
            }
            // Both branches open a replace group with a different key and share the single
            // endReplaceGroup below. Switching between showing and hiding the button therefore
            // replaces that part of the composition instead of trying to reuse it.
            if (!this.isLoading && !this.isReadOnly) {
                composer.startReplaceGroup(-700529450);
                composer.startReplaceGroup(-700297167);
                composer.endReplaceGroup();
                // imePadding adds bottom padding equal to the on-screen keyboard's height, so the
                // button stays above the keyboard while it is open.
                Modifier modifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
                SaveButtonDecoration saveButtonDecoration = SaveButtonDecoration.BOTTOM_BAR_BACK_GROUND;
                Context context = this.context;
                // changedInstance compares by identity. A new context, fragment manager or view
                // handler object rebuilds the action even if it is equal in content to the old
                // one.
                boolean invalid = composer.changedInstance(context);
                FragmentManager fragmentManager = this.fragmentManager;
                boolean invalid2 = invalid | composer.changedInstance(fragmentManager);
                GeneralPreferenceViewHandler generalPreferenceViewHandler = this.viewHandler;
                // The non-short-circuit | makes all three checks run every time, so each one
                // records its current instance in the slot table.
                boolean invalid3 = invalid2 | composer.changedInstance(generalPreferenceViewHandler);
                Object value = composer.rememberedValue();
                if (invalid3 || value == Composer.Companion.getEmpty()) {
                    value = new GeneralPreferenceAction(context, fragmentManager, 0, generalPreferenceViewHandler);
                    composer.updateRememberedValue(value);
                }
                // The button gets the keyboard-padded modifier, the bottom-bar background
                // decoration and the remembered action. The action is cast from the Object stored
                // in the slot.
                CustomButtonKt.saveButton(modifier, false, null, 0L, 0L, saveButtonDecoration, (Function0) value, composer, 0, 30);
            } else {
                // An empty group when loading or read-only, so no save button is drawn. The
                // endReplaceGroup below closes it.
                composer.startReplaceGroup(-708801738);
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
