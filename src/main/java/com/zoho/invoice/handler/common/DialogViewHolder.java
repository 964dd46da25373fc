/*
 * Mutable holder for a dialog's view and its bottom sheet, both null until a caller assigns them.
 */
package com.zoho.invoice.handler.common;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DialogViewHolder {

    @Nullable
    public View view;

    @Nullable
    public com.google.android.material.bottomsheet.BottomSheetDialog sheet;
}
