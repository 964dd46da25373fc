/*
 * Holds four composable lambdas, each created once at class load by wrapping a body in
 * composableLambdaInstance with its own fixed key and tracking turned off. Callers share these
 * instances instead of allocating new ones per composition.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.material.y3_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class VoiceInputComposables {

    /**
     * Each key must stay distinct from the others because Compose uses it to identify the lambda's
     * group.
     */
    @NotNull
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(
            486593106, false, new y3_2(5)
    );

    @NotNull
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(
            350307124, false, new androidx.compose.runtime.saveable.i(3)
    );

    @NotNull
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(
            858061879, false, new androidx.compose.ui.text.m(5)
    );

    @NotNull
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(
            -140339575, false, new com.stripe.paymentcollection.b_2(3)
    );
}
