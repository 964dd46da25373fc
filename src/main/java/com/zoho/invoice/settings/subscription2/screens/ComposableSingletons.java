/*
 * Holds shared composable lambdas as static fields. Each is created once when the class loads and
 * reused wherever it is referenced. Every field wraps a Function2 body in a ComposableLambda under
 * a fixed integer key, with the tracked argument set to false.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.material.d5_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.module.custommodule.creation.ui.ComposableSingletonLambda;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {

    /**
     * Fields are initialised in declaration order during class loading. An exception in any
     * constructor here stops the whole class from loading.
     */
    @NotNull
    public static final ComposableLambda styleLambda = ComposableLambdaKt.composableLambdaInstance(1308422528, false, new androidx.compose.foundation.style.m(4));

    @NotNull
    public static final ComposableLambda customModuleLambda = ComposableLambdaKt.composableLambdaInstance(-1521715376, false, new ComposableSingletonLambda(1));

    @NotNull
    public static final ComposableLambda paymentFormsLambda = ComposableLambdaKt.composableLambdaInstance(-1802608675, false, new com.stripe.android.paymentsheet.forms.a_2(4));

    @NotNull
    public static final ComposableLambda materialLambda = ComposableLambdaKt.composableLambdaInstance(-656086815, false, new d5_2(3));

    @NotNull
    public static final ComposableLambda paymentFormLambda = ComposableLambdaKt.composableLambdaInstance(-890450082, false, new com.stripe.android.paymentsheet.forms.b_2(1));

    /**
     * Wraps the cancel-subscription label body. Its key matches the trace key inside
     * CancelButtonLambda, and variant 0 is the only one that renders instead of throwing.
     */
    @NotNull
    public static final ComposableLambda cancelSubscriptionLambda = ComposableLambdaKt.composableLambdaInstance(-1941577323, false, new CancelButtonLambda(0));

    @NotNull
    public static final ComposableLambda materialPanelLambda = ComposableLambdaKt.composableLambdaInstance(-56777128, false, new androidx.compose.material.p(3));

    @NotNull
    public static final ComposableLambda lazyListLambda = ComposableLambdaKt.composableLambdaInstance(-98086471, false, new androidx.compose.foundation.lazy.u(2));

    @NotNull
    public static final ComposableLambda paymentMetricsLambda = ComposableLambdaKt.composableLambdaInstance(2023465852, false, new com.stripe.paymentcollection.metrics.a_2(1));
}
