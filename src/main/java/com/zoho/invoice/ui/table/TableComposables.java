/*
 * Holds one composable lambda, built once at class load around a FeatureCellContent body, so it
 * can be shared as table cell content.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class TableComposables {

    @NotNull
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
            1153680348, false, new FeatureCellContent()
    );
}
