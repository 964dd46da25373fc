/*
 * Disposable-effect cleanup that calls release on the stored sheet state when the effect leaves
 * composition or its keys change.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;

import components.BottomSheetState2;

public final class ResourceDisposer implements DisposableEffectResult {
    public final BottomSheetState2 handle;

    public ResourceDisposer(BottomSheetState2 bottomSheetState2) {
        this.handle = bottomSheetState2;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.handle.release();
    }
}
