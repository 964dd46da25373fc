/*
 * Holds two composable lambdas as static singletons, each created once, untracked, under a fixed
 * key. Call sites can share one instance instead of building a new lambda on every composition.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
    /** The transporter screen's bottom bar while it loads: it shows nothing. */
    @NotNull
    public static final ComposableLambda loadingBottomBar = ComposableLambdaKt.composableLambdaInstance(149789142, false, new com.stripe.paymentcollection.metrics.MetricsComposeFunction(4));
    @NotNull
    public static final ComposableLambda lambda$2079643577 = ComposableLambdaKt.composableLambdaInstance(2079643577, false, new androidx.compose.ui.text.o(4));
}
