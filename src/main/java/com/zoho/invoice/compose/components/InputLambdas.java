/*
 * Holds one untracked composable lambda, built once at class load and shared by every caller. Its
 * body is an a_2 created with argument 2.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class InputLambdas {
    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1370750869, false, new androidx.compose.ui.text.input.a_2(2));
}
