/*
 * Two shared composable lambdas, created once when the class loads, wrap a SnackbarContent and a
 * StatusBadgeContent instance so callers reuse the same objects.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderLambdas {

    @NotNull
    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(464914716, false, new SnackbarContent());

    @NotNull
    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(-729583327, false, new StatusBadgeContent());
}
