/*
 * Holds five ComposableLambda singletons that are built once, when the class is first loaded, so
 * every reader shares the same instances. Three wrap bodies from CurrencyLambdaBodies; the other
 * two wrap freshly created function objects.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class CurrencyComposableLambdas {

    @NotNull
    public static final ComposableLambda cellLambda;

    @NotNull
    public static final ComposableLambda footerLambda;

    @NotNull
    public static final ComposableLambda headerLambda;

    @NotNull
    public static final ComposableLambda labelLambda;

    @NotNull
    public static final ComposableLambda rowLambda;

    static {
        // Each instance gets its fixed key exactly as given, tracked set to false, and its body.
        // The assignment order here is independent of the field order above.
        cellLambda = ComposableLambdaKt.composableLambdaInstance(-142510763, false, CurrencyLambdaBodies.INSTANCE.getEditRateText());
        rowLambda = ComposableLambdaKt.composableLambdaInstance(258249970, false, CurrencyLambdaBodies.INSTANCE.getEditRateIcon());
        labelLambda = ComposableLambdaKt.composableLambdaInstance(-1693171778, false, new androidx.compose.ui.text.n(3));
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1185803291, false, new com.stripe.paymentcollection.metrics.MetricsComposeFunction(3));
        footerLambda = ComposableLambdaKt.composableLambdaInstance(165762052, false, new androidx.compose.ui.text.o(3));
    }
}
