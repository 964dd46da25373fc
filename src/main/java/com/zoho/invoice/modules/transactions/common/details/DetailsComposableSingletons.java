/*
 * Holds one ComposableLambda that is built once, when the class loads, around a
 * TaxSummarySpacerLambda, and is shared by every use.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class DetailsComposableSingletons {
    @NotNull
    public static final ComposableLambda sheetContentLambda = ComposableLambdaKt.composableLambdaInstance(39150804, false, new TaxSummarySpacerLambda());
}
