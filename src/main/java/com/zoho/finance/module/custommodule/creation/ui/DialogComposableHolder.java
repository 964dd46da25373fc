package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * The lookup table's loading row (LazyPagingListContent, while a page is appended). The body is handed on as a
 * plain Function3: a ComposableLambda inside another is read as arity 2 and can't take the item scope.
 */
public final class DialogComposableHolder {

    @NotNull
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1879141926, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletonLambda.loadingIndicatorItem::invoke);
}
