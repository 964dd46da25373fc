/*
 * Holds one shared composable lambda, built once at class load with tracking off and keyed by its
 * integer.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class TextComposables {
    @NotNull
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(-909349366, false, new androidx.compose.ui.text.o(5));
}
