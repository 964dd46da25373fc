package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.material.wb_2;
import androidx.compose.material.yb;
import androidx.compose.material3.eg_2;
import androidx.compose.material3.v8;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds ten composable lambda singletons, each built once when the class loads, so every use
 * shares the same instance.
 */
public final class CurrencyExchangeComposables {

    @NotNull
    public static final ComposableLambda lambdaButton;

    @NotNull
    public static final ComposableLambda lambdaDivider;

    @NotNull
    public static final ComposableLambda lambdaEmpty;

    @NotNull
    public static final ComposableLambda lambdaFooter;

    @NotNull
    public static final ComposableLambda lambdaHeader;

    @NotNull
    public static final ComposableLambda lambdaIcon;

    @NotNull
    public static final ComposableLambda lambdaRow;

    @NotNull
    public static final ComposableLambda lambdaSelected;

    @NotNull
    public static final ComposableLambda lambdaSubtitle;

    @NotNull
    public static final ComposableLambda lambdaTitle;

    static {
        // Assignment order differs from declaration order; each instance is independent, so the
        // order has no effect. All are built untracked, with keys passed as given.
        lambdaTitle = ComposableLambdaKt.composableLambdaInstance(927607395, false, new wb_2(7));
        lambdaSubtitle = ComposableLambdaKt.composableLambdaInstance(-536524688, false, new CustomerTypeSelector());
        lambdaIcon = ComposableLambdaKt.composableLambdaInstance(-1916310001, false, new androidx.compose.material3.c1_2(1));
        lambdaDivider = ComposableLambdaKt.composableLambdaInstance(867068905, false, new yb(5));
        lambdaButton = ComposableLambdaKt.composableLambdaInstance(-1788720468, false, new com.stripe.paymentcollection.metrics.h(3));
        lambdaHeader = ComposableLambdaKt.composableLambdaInstance(1774351502, false, new eg_2(4));
        lambdaFooter = ComposableLambdaKt.composableLambdaInstance(-1919526127, false, new v8(4));
        lambdaRow = ComposableLambdaKt.composableLambdaInstance(1822252997, false, new androidx.compose.ui.text.h(5));
        lambdaSelected = ComposableLambdaKt.composableLambdaInstance(-351161976, false, new androidx.compose.material3.h1_2(4));
        lambdaEmpty = ComposableLambdaKt.composableLambdaInstance(-1932400732, false, new androidx.compose.foundation.gestures.h(2));
    }
}
