/*
 * Holds one ComposableLambda, created once when the class loads, with a fixed key, the tracked
 * flag set to false and a body object built with argument 1.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ContextMenuComposableHolder {

    @NotNull
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(629381615, false,
            new androidx.compose.foundation.contextmenu.b_2(1));
}
