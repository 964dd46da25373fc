/*
 * Restart callback that re-invokes one of two composables with arguments captured at construction,
 * chosen by switchingField. Value 0 draws the tap-to-pay StatusOverlay inside a box, and any other
 * value draws the voice setup completed content inside a column. The three Object fields are cast
 * in each branch, so their runtime types must match the chosen case.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.genai.ModelStatus;
import com.zoho.invoice.ui.voiceInput.VoiceInputState;
import com.zoho.invoice.ui.voiceInput.components.walkthrough.VoiceAssistantWalkthroughKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedContentLambda implements Function2 {
    public final int switchingField;
    public final Object scope;
    public final Object status;
    public final Object payload;
    /**
     * Changed flags of the original call; bit 0 is ORed in each time the composable is re-invoked.
     */
    public final int changedFlags;

    public ScopedContentLambda(int changedFlags, int switchingField, Object scope, Object status, Object payload) {
        this.switchingField = switchingField;
        this.scope = scope;
        this.status = status;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchingField) {
            case 0:
                BoxScope boxScope = (BoxScope) this.scope;
                BaseBottomSheetFragment2 baseBottomSheetFragment2 = (BaseBottomSheetFragment2) this.status;
                Function0 onDismiss = (Function0) this.payload;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // changedFlags | 1 sets the lowest bit, so the re-invoked composable runs rather
                // than skips. For example, flags 6 become 7 before updateChangedFlags adjusts
                // them.
                StripeTapToPayScreenKt.StatusOverlay(boxScope, baseBottomSheetFragment2, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) this.scope;
                ModelStatus modelStatus = (ModelStatus) this.status;
                VoiceInputState voiceInputState = (VoiceInputState) this.payload;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                VoiceAssistantWalkthroughKt.VoiceSetupCompletedContent(columnScope, modelStatus, voiceInputState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
