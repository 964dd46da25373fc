package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class DialogComposableHolder {

    @NotNull
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1879141926, false, new ComposableSingletonLambda(0));
}
