/*
 * Holds one ComposableLambda, created once when the class initializes and shared by every caller;
 * its false argument marks it as not tracked.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.text.g1_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class StripeTapToPaySingletons {
    @NotNull
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1973788988, false, new g1_2(1));
}
