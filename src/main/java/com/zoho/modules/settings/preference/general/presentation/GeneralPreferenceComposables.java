package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import org.jetbrains.annotations.NotNull;

/**
 * One shared composable lambda instance, built with tracking off, whose body comes from a_2
 * constructed with 1.
 */
public final class GeneralPreferenceComposables {
    @NotNull
    public static final ComposableLambda generalPreferenceLambda = ComposableLambdaKt.composableLambdaInstance(-63653317, false,
            new com.stripe.core.bbpos.hardware.a_2(1));

    /** Where the tax preference's locked-option tooltip sits over its row: centred above it. */
    @NotNull
    public static final Alignment tooltipAnchor = Alignment.Companion.getTopCenter();
}
