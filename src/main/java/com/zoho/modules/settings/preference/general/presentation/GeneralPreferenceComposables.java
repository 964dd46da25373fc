package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

/**
 * One shared composable lambda instance, built with tracking off, whose body is
 * TaxPreferenceTooltipAnchor.
 */
public final class GeneralPreferenceComposables {
    /** What the tax preference's locked-option tooltip points at (PopupTooltip's anchor). */
    @NotNull
    public static final ComposableLambda tooltipAnchor = ComposableLambdaKt.composableLambdaInstance(-63653317, false,
            new TaxPreferenceTooltipAnchor());
}
