/*
 * Serves as a DisposableEffect's cleanup: when the effect leaves composition or its keys change,
 * it releases the captured bottom-sheet handler.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.DisposableEffectResult;

import components.BottomSheetState2;

public final class DisposableCleanup implements DisposableEffectResult {
    public final BottomSheetState2 handler;

    public DisposableCleanup(BottomSheetState2 handler) {
        this.handler = handler;
    }

    @Override
    public final void dispose() {
        this.handler.release();
    }
}
