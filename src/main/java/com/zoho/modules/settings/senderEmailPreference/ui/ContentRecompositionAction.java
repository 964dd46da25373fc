/*
 * Reruns CustomSenderEmailPreferenceDivider with the changed flags captured when the restart was
 * scheduled; the second invoke argument must be an Integer but its value is ignored, and bit 0
 * marks the call as forced.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecompositionAction implements Function2 {
    public final int val$changedFlags;

    public ContentRecompositionAction(int i) {
        this.val$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SenderEmailPreferenceViewHandlerKt.CustomSenderEmailPreferenceDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.val$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
