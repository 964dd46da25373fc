/*
 * Creates two ComposableLambda instances once, when the class is initialized, so every caller
 * shares the same objects.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

// ─────────────────────────────────────────────────────────────────────────────
// TemplateViewerSections — holder for two shared composable lambda instances.
// ─────────────────────────────────────────────────────────────────────────────

public final class TemplateViewerSections {
    /**
     * The integer is the key passed to composableLambdaInstance, and false sets the tracked flag
     * off. LazyItemComposableLambda(0) supplies the body.
     */
    @NotNull
    public static final ComposableLambda defaultContent = ComposableLambdaKt.composableLambdaInstance(-76195241, false, new LazyItemComposableLambda(0));
    @NotNull
    public static final ComposableLambda alternateContent = ComposableLambdaKt.composableLambdaInstance(-1488177485, false, new LazySpacerLambda());
}
