/*
 * Holds two composable lambdas, each built once when the class loads and reused by every caller.
 * The false argument makes both untracked.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComponentLambdas {
    /**
     * Its body is a ComponentsLambdaContent built with argument 0.
     */
    @NotNull
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-2034784566, false, new ComponentsLambdaContent(0));
    @NotNull
    public static final ComposableLambda secondaryContentLambda = ComposableLambdaKt.composableLambdaInstance(1105979672, false, new androidx.compose.ui.text.n(2));
}
