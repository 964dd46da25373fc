/*
 * Holds one shared ComposableLambda, built once when the class loads, that wraps an h0_2 instance
 * created with argument 2.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.material3.internal.h0_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class SettingsComposableLambdas {

    /**
     * The integer is the key Compose uses for this lambda, and false marks it as untracked.
     */
    @NotNull
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1816679327, false, new h0_2(2));

}
