/*
 * Restart lambda shared by two composables and chosen by kind. Kind 0 draws DomainHeaderTitle; any
 * other kind draws AttachmentMenuOptions. The two object arguments and the callback are stored
 * untyped and cast at the call, so they must match the chosen kind.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.attachments.ui.AttachmentPickerOptionsSheetKt;

import com.finance.attachments.ui.AttachmentsState;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int $$changed;
    public final Object arg;
    public final Object arg2;
    public final Function callback;
    public final int kind;

    /**
     * The kind is the last argument and the changed mask comes before it.
     */
    public ComposableDispatcher(Object obj, Object obj2, Function function, int i, int i2) {
        this.kind = i2;
        this.arg = obj;
        this.arg2 = obj2;
        this.callback = function;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            // Kind 0 expects a domain type, a String and a one-argument callback. A mismatch
            // throws ClassCastException here.
            case 0:
                Composer p02 = (Composer) p0;
                ((Integer) p1).intValue();
                SenderEmailPreferenceViewHandlerKt.DomainHeaderTitle((SenderEmailPreferenceDomainType) this.arg, (String) this.arg2, (Function1) this.callback, p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 expects a Modifier, an AttachmentsState and a no-argument
            // callback. The trailing 0 is passed as the default mask.
            default:
                Composer p03 = (Composer) p0;
                ((Integer) p1).intValue();
                AttachmentPickerOptionsSheetKt.AttachmentMenuOptions((Modifier) this.arg, (AttachmentsState) this.arg2, (Function0) this.callback, p03, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
