/*
 * Holds three composable lambdas, each created once as a static field through
 * composableLambdaInstance with its own fixed key and the tracked flag off. Callers share one
 * instance instead of building a new lambda on each composition.
 */
package com.zoho.promotions;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.s3_2;
import androidx.compose.material3.internal.k;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class PromotionComposables {
    /**
     * The footer lambda passes its box scope on and masks the incoming changed value with 14, so
     * only those bits reach PoweredByStripeFooter.
     */
    @NotNull
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(1156694364, false,
            (Function3<BoxScope, Composer, Integer, Unit>) (boxScope, composer, changed) -> {
                // The footer of the promotion pages, drawn in the box it is given.
                StripePromotionActivityKt.PoweredByStripeFooter(boxScope, composer, changed & 14);
                return Unit.INSTANCE;
            });
    @NotNull
    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(1954336284, false, new s3_2(5));
    @NotNull
    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(-1484919839, false, new k(3));
}
