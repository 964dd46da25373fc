package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

/**
 * One untracked composable lambda, built once at class load and shared by all callers: the tab
 * row's divider (CustomTabRows), which draws nothing.
 */
public final class SecondaryLambdas {
    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-2039208780, false, new com.stripe.paymentcollection.metrics.CustomFieldComposeFunction(2));
}
