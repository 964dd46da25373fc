/*
 * Replays one of three composables when invoked with a Composer, using kind to decide how the
 * three untyped slots are cast. Kind 0 renders the template editor fields from an editor state, a
 * Modifier and a one-argument callback. Kind 1 renders a tax footer inside a BoxScope with two
 * strings. Any other kind renders the sender email preference content from two view models and a
 * back action.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState;
import com.zoho.invoice.modules.transactions.common.details.TaxSummaryViewsKt;
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceScreen;
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel;
import app.emailpreference.ContactPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * Typed only as Object. The switch in invoke casts first, second and third per kind, so a
     * constructor call must supply values whose types match the chosen kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Note the argument order: changed and kind come before the three slots, unlike the field
     * order.
     */
    public ScreenSectionLambda(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                TemplateFieldsKt.TemplateEditorFields((TemplateEditorState) this.first, (Modifier) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                String footerText = (String) this.third;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TaxSummaryViewsKt.TaxFooterView((BoxScope) this.first, (String) this.second, footerText, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here. An unexpected kind therefore attempts the
            // sender email casts and fails with ClassCastException if the slots hold other types.
            default:
                Function0 onBack = (Function0) this.third;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                SenderEmailPreferenceScreen.SenderEmailPreferenceContent((SenderEmailPreferenceViewModel) this.first, (ContactPreferenceViewModel) this.second, onBack, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
