/*
 * Holds one composable lambda, built once when the class loads and wrapping an a_2 instance, so
 * every use shares the same object.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.stripe.android.paymentsheet.forms.a_2;

import org.jetbrains.annotations.NotNull;

public final class ContentLambdas {

    @NotNull
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(-2042772348, false, new a_2(3));
}
