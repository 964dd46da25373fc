/*
 * Holds a single shared composable lambda under its own fixed key. It is created once at class
 * load, with tracking turned off.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class CurrencyMenuComposables {
    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1380873725, false, new com.stripe.offlinemode.storage.b_2(1));
}
