package com.zoho.invoice.settings.subscription2.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionComposables {

    /**
     * A single shared instance, created when the class loads, under a fixed key that Compose uses
     * to identify it. The top bar starts with no actions; each route sets its own.
     */
    @NotNull
    public static final ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(-1697194376, false, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (rowScope, composer, changed) -> kotlin.Unit.INSTANCE);
}
