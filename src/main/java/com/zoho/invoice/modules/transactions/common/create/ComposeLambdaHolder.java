/*
 * Holds one ComposableLambda, created once when the class loads, so every reader of the static
 * field gets the same instance.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.material.y3_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposeLambdaHolder {
   @NotNull
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1025864155, false, new y3_2(4));
}
