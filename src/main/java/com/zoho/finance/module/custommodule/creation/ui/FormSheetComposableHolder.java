/*
 * Holds one ComposableLambda, made once when the class loads, with a fixed key, the tracked flag
 * set to false and a body object built with argument 2.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class FormSheetComposableHolder {

    @NotNull
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1803741332, false,
            new com.stripe.android.paymentsheet.forms.a_2(2));
}
