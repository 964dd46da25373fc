/*
 * Keeps two composable lambdas as static singletons, each built once at class load with tracking
 * off, so every use shares one instance; the integer argument is the key Compose groups each
 * lambda under.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.finance.commentsandhistory.ui.LazyItemComposableLambda;

import org.jetbrains.annotations.NotNull;

public final class SenderEmailComposables {

    @NotNull
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1754250220, false, new LazyItemComposableLambda(1));
    @NotNull
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1794369481, false, new com.stripe.paymentcollection.metrics.MetricsComposeFunction(5));
}
