/*
 * Holds one untracked composable lambda, built once at class load and shared by every caller. Its
 * body is a MetricsComposeFunction created with argument 2.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderLambdas {
    @NotNull
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1994188950, false, new com.stripe.paymentcollection.metrics.MetricsComposeFunction(2));
}
