package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two shared composable lambdas, built once at class load, both untracked and reused by every
 * caller: the floating action button's add icon (fabButton) and the extended one's (extendedFab).
 */
public final class TextLambdas {
    @NotNull
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(2068328286, false, new androidx.compose.ui.text.o(2));
    @NotNull
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(2132995856, false, new ExtendedFabIcon());
}
