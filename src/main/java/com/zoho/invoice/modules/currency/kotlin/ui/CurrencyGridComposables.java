/*
 * Holds a single shared composable lambda. It is built once when the class loads, with a fixed key
 * and change tracking switched off.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class CurrencyGridComposables {
    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-184473990, false, new androidx.compose.foundation.lazy.grid.m(4));
}
