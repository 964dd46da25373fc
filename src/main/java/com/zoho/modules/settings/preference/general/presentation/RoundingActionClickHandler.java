package com.zoho.modules.settings.preference.general.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The title bar action. On the rounding increment screen it closes that screen; anywhere else it
 * goes back.
 */
public final class RoundingActionClickHandler implements Function0 {
    public final Function0<Unit> onConfirm;
    public final boolean isDialogVisible;
    public final GeneralPreferenceViewHandler viewHandler;

    public RoundingActionClickHandler(boolean isDialogVisible, GeneralPreferenceViewHandler viewHandler, Function0<Unit> onConfirm) {
        this.isDialogVisible = isDialogVisible;
        this.viewHandler = viewHandler;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        // The flag is true only when built for the rounding increment screen. Clearing
        // showRoundingIncrement leaves that screen without invoking the back callback.
        if (this.isDialogVisible) {
            this.viewHandler.getMViewModel().getShowRoundingIncrement().setValue(Boolean.FALSE);
        } else {
            this.onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
