package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds five composable lambda singletons, each built once when the class loads, so every use
 * shares the same instance.
 */
public final class CurrencyExchangeComposables {

    @NotNull
    public static final ComposableLambda lambdaEmpty;

    @NotNull
    public static final ComposableLambda lambdaIcon;

    @NotNull
    public static final ComposableLambda lambdaRow;

    @NotNull
    public static final ComposableLambda lambdaSubtitle;

    @NotNull
    public static final ComposableLambda lambdaTitle;

    static {
        // Each is built untracked (false), with its key passed as given. The bodies nothing reads
        // (the button, divider, header, footer and selected slots) were the minified build's
        // merged lambdas, whose classes it does not have; they are left out.
        lambdaTitle = ComposableLambdaKt.composableLambdaInstance(927607395, false, CurrencyLambdaBodies.INSTANCE.getFeedsWarningBadge());
        lambdaSubtitle = ComposableLambdaKt.composableLambdaInstance(-536524688, false, CurrencyLambdaBodies.INSTANCE.getManualRatesHeader());
        lambdaIcon = ComposableLambdaKt.composableLambdaInstance(-1916310001, false, CurrencyLambdaBodies.INSTANCE.getAutomaticRatesHeader());
        lambdaRow = ComposableLambdaKt.composableLambdaInstance(1822252997, false, new androidx.compose.ui.text.h(5));
        lambdaEmpty = ComposableLambdaKt.composableLambdaInstance(-1932400732, false, new androidx.compose.foundation.gestures.h(2));
    }
}
