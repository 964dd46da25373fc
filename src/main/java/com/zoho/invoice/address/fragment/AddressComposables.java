/*
 * Holds two Compose lambda singletons, each created once when the class loads, with its own fixed
 * key and tracking switched off by the false argument.
 */
package com.zoho.invoice.address.fragment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class AddressComposables {
    @NotNull
    public static final ComposableLambda addressSheetLambda = ComposableLambdaKt.composableLambdaInstance(1479087743, false, new androidx.compose.foundation.style.i(3));
    @NotNull
    public static final ComposableLambda addressScreenLambda = ComposableLambdaKt.composableLambdaInstance(1368204019, false, new androidx.compose.foundation.style.j_2(4));
}
