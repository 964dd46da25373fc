/*
 * Defines a serializable singleton with no state. Its kotlinx serializer is built lazily the first
 * time it is asked for, and then reused.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class CurrencyListRoute {
    @NotNull
    public static final CurrencyListRoute INSTANCE = new CurrencyListRoute();
    /**
     * PUBLICATION mode lets several threads run the factory at the same time, but only the first
     * value stored is kept and returned afterwards.
     */
    public static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0) new androidx.window.embedding.e0_2(3));

    @NotNull
    public final KSerializer<CurrencyListRoute> serializer() {
        // The double cast narrows the cached serializer of Object to this type; it is unchecked.
        return (KSerializer<CurrencyListRoute>) (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
