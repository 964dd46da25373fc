/*
 * Holds two shared composable lambdas, each created once when the class loads, with tracking
 * turned off; the first argument is the key Compose uses to identify the lambda's group.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class InputComposables {
    @NotNull
    public static final ComposableLambda leadingLambda = ComposableLambdaKt.composableLambdaInstance(1139123591, false, new androidx.compose.runtime.composer.linkbuffer.changelist.b_2(2));
    @NotNull
    public static final ComposableLambda trailingLambda = ComposableLambdaKt.composableLambdaInstance(-1803473933, false, new androidx.compose.ui.text.input.a_2(3));
}
