/*
 * Holds one ComposableLambda, built once when the class loads and wrapping a ButtonContentLambda,
 * so Compose code can reuse the same instance.
 */
package com.zoho.modules.invoice;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.settings.templates.screens.ButtonContentLambda;

import org.jetbrains.annotations.NotNull;

public final class InvoiceComposables {
    /**
     * Built with a fixed key and with tracking turned off.
     */
    @NotNull
    public static final ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(94579537, false, new ButtonContentLambda(1));
}
