/*
 * Holds two untracked composable lambdas, each built once when the class loads and shared by every
 * caller. The first wraps a yb made with argument 4, and the second an h made with argument 2.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.material.yb;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class TabLambdas {
    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1152328439, false, new yb(4));
    @NotNull
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-667755687, false, new com.stripe.paymentcollection.metrics.h(2));
}
